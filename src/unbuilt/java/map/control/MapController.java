package map.control;

import kotlin.jvm.internal.DefaultConstructorMarker;

import screen.ScreenState;

/**
 * Map screen controls; the click handlers react to the zoom and my-location buttons.
 */
public interface MapController {
    void onZoomInClick();

    void onZoomOutClick();

    ScreenState getEvents();

    ScreenState getState();

    void onMyLocationClick();

    /**
     * Which map controls are shown; equality and hash use both flags.
     */
    public static final class MapUiState {
        private final boolean zoomButtons;
        private final boolean myLocation;

        public MapUiState(final boolean zoomButtons, final boolean myLocation) {
            this.zoomButtons = zoomButtons;
            this.myLocation = myLocation;
        }

        // Applies the default values for the parameters whose bit is set in the mask.
        public MapUiState(boolean z, boolean z2, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 1 defaults zoomButtons to true and bit 2 defaults myLocation to false; mask 3
            // gives zoom shown and location off.
            this((mask & 1) != 0 ? true : z, (mask & 2) != 0 ? false : z2);
        }

        public final boolean getMyLocation() {
            return this.myLocation;
        }

        public final boolean getZoomButtons() {
            return this.zoomButtons;
        }

        @Override
        public boolean equals(final Object that) {
            if (this == that) {
                return true;
            } else if (!(that instanceof MapController.MapUiState)) {
                return false;
            } else {
                final MapUiState other = (MapUiState) that;
                if (this.zoomButtons != other.zoomButtons) {
                    return false;
                } else {
                    return this.myLocation == other.myLocation;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: both true gives 1231*31+1231 = 39392.
            return Boolean.hashCode(this.zoomButtons) * 31 + Boolean.hashCode(this.myLocation);
        }

        @Override
        public String toString() {
            return "State(zoomButtons=" + this.zoomButtons + ", myLocation=" + this.myLocation + ")";
        }
    }
}
