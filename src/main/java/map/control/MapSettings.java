/*
 * Declares toggles for my-location and zoom controls, plus queries of compass, scale, location and
 * zoom state.
 */
package map.control;

public interface MapSettings {
    void disableMyLocation();

    boolean isCompassEnabled();

    void enableMyLocation();

    void hideZoomControls();

    boolean isMyLocationEnabled();

    void showZoomControls();

    boolean isScaleVisible();

    boolean isZoomControlsVisible();
}
