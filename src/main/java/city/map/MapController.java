/*
 * Declares the map-controlling surface a caller works with. It offers three state flows to
 * observe, holding a Float, a ScreenOffsetLocator and a Camera, and a shared flow of MarkerEvent
 * values. Two factories turn option objects into a Marker or a MapItem, and dispatch takes one
 * MapCommand. The nested MapCommand types are immutable value holders: a caller builds one and
 * passes it to dispatch, and commands with equal fields compare and hash as equal. Each command's
 * toString prints a short label that differs from its class name, for example
 * Traffic(enable=true).
 */
package city.map;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.map.camera.Camera;
import app.mapmarker.Marker;
import app.mapmarker.MarkerEvent;
import app.mapoffset.ScreenOffsetLocator;
import app.mapmarker.MarkerOptions;
import app.overlay.MapItem;
import app.overlay.PolylineOptions;
import app.settings.model.MapType;

import kotlin.jvm.internal.Intrinsics;

public interface MapController {
    StateFlow<Float> getUiState();

    StateFlow<ScreenOffsetLocator> getCameraState();

    StateFlow<Camera> getTrafficState();

    SharedFlow<MarkerEvent> getEvents();

    Marker createLayer(MarkerOptions options);

    MapItem createSearch(PolylineOptions options);

    void dispatch(MapCommand action);

    /**
     * Marker type with no methods; the five nested final classes are the command forms declared
     * here, each keeping its fields in final fields set once in the constructor.
     */
    public interface MapCommand {

        /**
         * Switches traffic on or off; the flag is the only field, so two instances are equal
         * exactly when their flags match.
         */
        public static final class TrafficCommand implements MapController.MapCommand {
            private final boolean enabled;

            public TrafficCommand(boolean enabled) {
                this.enabled = enabled;
            }

            public final boolean isEnabled() {
                return enabled;
            }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapController.MapCommand.TrafficCommand))
                    return false;
                MapController.MapCommand.TrafficCommand that = (MapController.MapCommand.TrafficCommand) o;
                return enabled == that.enabled;
            }

            @Override
            public int hashCode() {
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible
                // commands hash differently.
                return Boolean.hashCode(enabled);
            }

            @Override
            public String toString() {
                return "Traffic(enable=" + enabled + ")";
            }
        }

        /**
         * Carries a MapType; construction rejects a null value, which lets hashCode call
         * value.hashCode() without a null check.
         */
        public static final class TypeCommand implements MapController.MapCommand {
            private final MapType value;

            public TypeCommand(MapType value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final MapType getValue() {
                return value;
            }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapController.MapCommand.TypeCommand))
                    return false;
                MapController.MapCommand.TypeCommand that = (MapController.MapCommand.TypeCommand) o;
                // Compares with ==, so two commands match only when they hold the same MapType
                // instance.
                return value == that.value;
            }

            @Override
            public int hashCode() {
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "Type(value=" + value + ")";
            }
        }

        /**
         * Carries a style given as a JSON string, stored as passed with no parsing; equality is
         * plain string equality, so texts that differ only in whitespace give unequal commands.
         */
        public static final class StyleCommand implements MapController.MapCommand {
            private final String json;

            public StyleCommand(String json) {
                Intrinsics.checkNotNullParameter(json, "json");
                this.json = json;
            }

            public final String getJson() {
                return json;
            }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapController.MapCommand.StyleCommand))
                    return false;

                MapController.MapCommand.StyleCommand that = (MapController.MapCommand.StyleCommand) o;
                if (!Intrinsics.areEqual(json, that.json)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return json.hashCode();
            }

            @Override
            public String toString() {
                return "Style(json=" + json + ")";
            }
        }

        /**
         * Same shape as TrafficCommand but a separate type, so the instanceof check keeps a
         * LocationCommand from ever equalling a TrafficCommand with the same flag.
         */
        public static final class LocationCommand implements MapController.MapCommand {
            private final boolean enabled;

            public LocationCommand(boolean enabled) {
                this.enabled = enabled;
            }

            public final boolean isEnabled() {
                return enabled;
            }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapController.MapCommand.LocationCommand))
                    return false;
                MapController.MapCommand.LocationCommand that = (MapController.MapCommand.LocationCommand) o;
                return enabled == that.enabled;
            }

            @Override
            public int hashCode() {
                return Boolean.hashCode(enabled);
            }

            @Override
            public String toString() {
                return "Location(enable=" + enabled + ")";
            }
        }

        /**
         * Wraps a camera update from app.map.camera with whether to animate it; the outer and
         * wrapped types share the simple name CameraCommand, so the field type is written fully
         * qualified.
         */
        public static final class CameraCommand implements MapController.MapCommand {
            private final app.map.camera.CameraCommand update;
            private final boolean animated;

            public CameraCommand(app.map.camera.CameraCommand update, boolean animated) {
                Intrinsics.checkNotNullParameter(update, "update");

                this.update = update;
                this.animated = animated;
            }

            public final boolean isAnimated() {
                return animated;
            }

            public final app.map.camera.CameraCommand getUpdate() {
                return update;
            }

            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapController.MapCommand.CameraCommand))
                    return false;

                MapController.MapCommand.CameraCommand that = (MapController.MapCommand.CameraCommand) o;
                if (!Intrinsics.areEqual(update, that.update)) return false;
                return animated == that.animated;
            }

            @Override
            public int hashCode() {
                // Combines both fields: with update.hashCode() of 10 and animated true the result
                // is 10 * 31 + 1231 = 1541.
                return update.hashCode() * 31 + Boolean.hashCode(animated);
            }

            @Override
            public String toString() {
                return "Camera(update=" + update + ", animation=" + animated + ")";
            }
        }
    }
}
