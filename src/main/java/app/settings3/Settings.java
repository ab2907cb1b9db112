/*
 * Defines the messages and the state of a settings store built on the MVIKotlin Store, whose third
 * type argument, Object, is the label type. Each Setting variant is a message of one of three
 * kinds: it wraps an enum-like model value, wraps a float scale, or is a data-free singleton.
 * State is an immutable snapshot of fourteen values. It is never changed in place: callers derive
 * a new State through copy or copy$default and leave the old one untouched. Every type here
 * compares by value, so equal messages or equal snapshots can be recognised even when they are
 * separate objects.
 */
package app.settings3;

import app.settings.model.ColorSchema;
import app.settings.model.FirstScreen;
import app.settings.model.Language;
import app.settings.model.StopOrder;
import app.settings.model.TimeFormat;
import com.arkivanov.mvikotlin.core.store.Store;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends the MVIKotlin Store, so any implementation also has to meet that contract besides holding the
 * State and Setting types.
 */
public interface Settings extends Store<Settings.Setting, Settings.State, Object> {
    /**
     * Every variant below is final, holds at most one field that never changes, and equals only
     * another instance of its own class, so a variant's class alone decides which setting a
     * message targets.
     */
    interface Setting {
        /**
         * Carries the requested ColorSchema. Two Color messages are equal only when they hold the
         * same ColorSchema reference.
         */
        final class Color implements Setting {
            private final ColorSchema value;

            public Color(ColorSchema value) {
                // Rejects null with an exception at construction time, so getValue never returns
                // null and hashCode can dereference value without a check.
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final ColorSchema getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.Color)) {
                    return false;
                }
                Setting.Color color = (Setting.Color) other;
                // Reference comparison rather than equals, so equality relies on each ColorSchema
                // value existing as a single shared instance. Language, Screen, StopOrder and
                // TimeFormat follow the same pattern.
                return value == color.value;
            }

            @Override
            public int hashCode() {
                // Delegates to the wrapped value, which keeps hashCode consistent with equals: the
                // same instance always yields the same hash.
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "Color(value=" + value + ")";
            }
        }

        /**
         * Inside Setting, the simple name Language resolves to this nested class and not to the
         * imported model type. That is why the field and constructor spell out
         * app.settings.model.Language in full.
         */
        final class Language implements Setting {
            private final app.settings.model.Language value;

            public Language(app.settings.model.Language value) {
                // As in Color, null is refused here, so every Language message holds a model
                // value.
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final app.settings.model.Language getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.Language)) {
                    return false;
                }
                Setting.Language language = (Setting.Language) other;
                return value == language.value;
            }

            @Override
            public int hashCode() {
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "Language(value=" + value + ")";
            }
        }

        /**
         * A message with no payload. The private constructor leaves INSTANCE as the only instance
         * this code creates, so callers pass NearByLines.INSTANCE.
         */
        final class NearByLines implements Setting {
            public static final Setting.NearByLines INSTANCE = new Setting.NearByLines();

            private NearByLines() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Any NearByLines equals any other, so the class itself is the whole message. This
                // holds even for an instance created some other way than through INSTANCE.
                if (!(other instanceof Setting.NearByLines)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A fixed constant: every NearByLines is equal to every other, so one shared hash
                // value is all that equals requires.
                return -2025953269;
            }

            @Override
            public String toString() {
                return "NearByLines";
            }
        }

        /**
         * Wraps the FirstScreen requested. Its null check and reference equality work as in Color.
         */
        final class Screen implements Setting {
            private final FirstScreen value;

            public Screen(FirstScreen value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final FirstScreen getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.Screen)) {
                    return false;
                }
                Setting.Screen screen = (Setting.Screen) other;
                return value == screen.value;
            }

            @Override
            public int hashCode() {
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "Screen(value=" + value + ")";
            }
        }

        /**
         * Named like the imported StopOrder model type, so the field, constructor and getter use
         * the fully qualified app.settings.model.StopOrder.
         */
        final class StopOrder implements Setting {
            private final app.settings.model.StopOrder value;

            public StopOrder(app.settings.model.StopOrder value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final app.settings.model.StopOrder getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.StopOrder)) {
                    return false;
                }
                Setting.StopOrder stopOrder = (Setting.StopOrder) other;
                return value == stopOrder.value;
            }

            @Override
            public int hashCode() {
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "StopOrder(value=" + value + ")";
            }
        }

        /**
         * Wraps a primitive float, so no null check is needed. No range check is made either:
         * zero, negative, infinite and NaN scales are all accepted.
         */
        final class StopScale implements Setting {
            private final float value;

            public StopScale(float value) {
                this.value = value;
            }

            public final float getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.StopScale)) {
                    return false;
                }
                Setting.StopScale stopScale = (Setting.StopScale) other;
                // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f
                // differ. For example, new StopScale(Float.NaN) equals another NaN StopScale, but
                // new StopScale(0.0f) does not equal new StopScale(-0.0f).
                return Float.compare(value, stopScale.value) == 0;
            }

            @Override
            public int hashCode() {
                // floatToIntBits matches the Float.compare rule used in equals. Every NaN maps to
                // one canonical bit pattern, and 0.0f and -0.0f give different bits, so equal
                // messages always share a hash.
                return Float.floatToIntBits(value);
            }

            @Override
            public String toString() {
                return "StopScale(value=" + value + ")";
            }
        }

        /**
         * Shadows the imported TimeFormat model type, hence the fully qualified field type. It is
         * null-checked and compares by reference.
         */
        final class TimeFormat implements Setting {
            private final app.settings.model.TimeFormat value;

            public TimeFormat(app.settings.model.TimeFormat value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final app.settings.model.TimeFormat getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.TimeFormat)) {
                    return false;
                }
                Setting.TimeFormat timeFormat = (Setting.TimeFormat) other;
                return value == timeFormat.value;
            }

            @Override
            public int hashCode() {
                return value.hashCode();
            }

            @Override
            public String toString() {
                return "TimeFormat(value=" + value + ")";
            }
        }

        /**
         * Payload-free singleton; reach it through INSTANCE, as with NearByLines.
         */
        final class VehicleAnimation implements Setting {
            public static final Setting.VehicleAnimation INSTANCE = new Setting.VehicleAnimation();

            private VehicleAnimation() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.VehicleAnimation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Constant hash, consistent with the equals above that treats all instances as
                // equal.
                return -1627839443;
            }

            @Override
            public String toString() {
                return "VehicleAnimation";
            }
        }

        /**
         * Another data-free singleton; its identity is its class, and INSTANCE is the way to
         * obtain it.
         */
        final class VehicleEnable implements Setting {
            public static final Setting.VehicleEnable INSTANCE = new Setting.VehicleEnable();

            private VehicleEnable() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.VehicleEnable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1685521786;
            }

            @Override
            public String toString() {
                return "VehicleEnable";
            }
        }

        /**
         * Data-free singleton with the same equals and constant-hash arrangement as the others.
         */
        final class VehicleNumbers implements Setting {
            public static final Setting.VehicleNumbers INSTANCE = new Setting.VehicleNumbers();

            private VehicleNumbers() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.VehicleNumbers)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 320646451;
            }

            @Override
            public String toString() {
                return "VehicleNumbers";
            }
        }

        /**
         * Float payload like StopScale, with the same absence of range checks and the same
         * Float.compare and floatToIntBits pairing for NaN and signed zero.
         */
        final class VehicleScale implements Setting {
            private final float value;

            public VehicleScale(float value) {
                this.value = value;
            }

            public final float getValue() {
                return value;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.VehicleScale)) {
                    return false;
                }
                Setting.VehicleScale vehicleScale = (Setting.VehicleScale) other;
                // Keep this comparison and floatToIntBits in hashCode in step: switching only one
                // of them to plain == would let equal messages hash differently.
                return Float.compare(value, vehicleScale.value) == 0;
            }

            @Override
            public int hashCode() {
                return Float.floatToIntBits(value);
            }

            @Override
            public String toString() {
                return "VehicleScale(value=" + value + ")";
            }
        }

        /**
         * Last payload-free singleton; equals accepts any ZoomButtons, so the constant hash below
         * is enough.
         */
        final class ZoomButtons implements Setting {
            public static final Setting.ZoomButtons INSTANCE = new Setting.ZoomButtons();

            private ZoomButtons() {
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Setting.ZoomButtons)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 479376537;
            }

            @Override
            public String toString() {
                return "ZoomButtons";
            }
        }
    }

    /**
     * Immutable snapshot of all settings. cityName and countryId may be null, the five model-typed
     * fields never are, and the rest are primitives that cannot be null.
     */
    final class State {
        private final String cityName;
        /**
         * Boxed so that null is allowed. equals compares it with Intrinsics.areEqual rather than
         * ==, so two distinct Integer objects holding the same number count as equal.
         */
        private final Integer countryId;
        private final Language language;
        private final FirstScreen screen;
        private final TimeFormat timeFormat;
        private final StopOrder stopOrder;
        private final ColorSchema color;
        private final boolean zoomButtons;
        private final boolean nearByLines;
        private final float stopScale;
        private final float vehicleScale;
        private final boolean vehicleAnimation;
        private final boolean vehicleNumbers;
        private final boolean vehicleEnable;

        /**
         * Checks only the five model-typed parameters for null; cityName and countryId pass
         * through unchecked, and the primitives need no check.
         */
        public State(String cityName, Integer countryId, Language language, FirstScreen screen, TimeFormat timeFormat, StopOrder stopOrder, ColorSchema color, boolean zoomButtons, boolean nearByLines, float stopScale, float vehicleScale, boolean vehicleAnimation, boolean vehicleNumbers, boolean vehicleEnable) {
            Intrinsics.checkNotNullParameter(language, "language");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            Intrinsics.checkNotNullParameter(stopOrder, "stopOrder");
            Intrinsics.checkNotNullParameter(color, "color");
            this.cityName = cityName;
            this.countryId = countryId;
            this.language = language;
            this.screen = screen;
            this.timeFormat = timeFormat;
            this.stopOrder = stopOrder;
            this.color = color;
            this.zoomButtons = zoomButtons;
            this.nearByLines = nearByLines;
            this.stopScale = stopScale;
            this.vehicleScale = vehicleScale;
            this.vehicleAnimation = vehicleAnimation;
            this.vehicleNumbers = vehicleNumbers;
            this.vehicleEnable = vehicleEnable;
        }

        // Each set bit of i replaces the matching parameter with its default value.
        public State(String cityName, Integer countryId, Language language, FirstScreen screen, TimeFormat timeFormat, StopOrder stopOrder, ColorSchema color, boolean z, boolean z2, float stopScale, float vehicleScale, boolean vehicleAnimation, boolean vehicleNumbers, boolean vehicleEnable, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit k of i stands for the k-th parameter, counting from 0. The defaults are null,
            // null, SYSTEM, NEARBY, RELATIVE, GPS_TIME, System, true, true, 1.0f, 1.0f, true,
            // true, true. For example, i = 516 (4 + 512) swaps in Language.SYSTEM and a stopScale
            // of 1.0f and keeps every other argument; the marker parameter is not read.
            this((i & 1) != 0 ? null : cityName, (i & 2) != 0 ? null : countryId, (i & 4) != 0 ? Language.SYSTEM : language, (i & 8) != 0 ? FirstScreen.NEARBY : screen, (i & 16) != 0 ? TimeFormat.RELATIVE : timeFormat, (i & 32) != 0 ? StopOrder.GPS_TIME : stopOrder, (i & 64) != 0 ? ColorSchema.System : color, (i & 128) != 0 ? true : z, (i & 256) != 0 ? true : z2, (i & 512) != 0 ? 1.0f : stopScale, (i & 1024) != 0 ? 1.0f : vehicleScale, (i & 2048) != 0 ? true : vehicleAnimation, (i & 4096) != 0 ? true : vehicleNumbers, (i & 8192) != 0 ? true : vehicleEnable);
        }

        // Each set bit of i keeps the matching value of state instead of the given parameter.
        public static State copy$default(State state, String cityName, Integer countryId, Language language, FirstScreen screen, TimeFormat timeFormat, StopOrder stopOrder, ColorSchema color, boolean zoomButtons, boolean nearByLines, float stopScale, float vehicleScale, boolean vehicleAnimation, boolean vehicleNumbers, boolean vehicleEnable, int i, Object o) {
            // Worked case: i = 16255 has every low bit from 1 to 8192 set except 128, so the
            // result keeps all of state's values but takes the given zoomButtons. The trailing
            // Object is ignored, and the call goes through copy, so the final values still pass
            // its null checks.
            return state.copy((i & 1) != 0 ? state.cityName : cityName, (i & 2) != 0 ? state.countryId : countryId, (i & 4) != 0 ? state.language : language, (i & 8) != 0 ? state.screen : screen, (i & 16) != 0 ? state.timeFormat : timeFormat, (i & 32) != 0 ? state.stopOrder : stopOrder, (i & 64) != 0 ? state.color : color, (i & 128) != 0 ? state.zoomButtons : zoomButtons, (i & 256) != 0 ? state.nearByLines : nearByLines, (i & 512) != 0 ? state.stopScale : stopScale, (i & 1024) != 0 ? state.vehicleScale : vehicleScale, (i & 2048) != 0 ? state.vehicleAnimation : vehicleAnimation, (i & 4096) != 0 ? state.vehicleNumbers : vehicleNumbers, (i & 8192) != 0 ? state.vehicleEnable : vehicleEnable);
        }

        /**
         * Builds a fresh State and leaves the receiver unchanged. The null checks repeat here so a
         * bad argument fails before construction begins.
         */
        public final State copy(String cityName, Integer countryId, Language language, FirstScreen screen, TimeFormat timeFormat, StopOrder stopOrder, ColorSchema color, boolean zoomButtons, boolean nearByLines, float stopScale, float vehicleScale, boolean vehicleAnimation, boolean vehicleNumbers, boolean vehicleEnable) {
            Intrinsics.checkNotNullParameter(language, "language");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
            Intrinsics.checkNotNullParameter(stopOrder, "stopOrder");
            Intrinsics.checkNotNullParameter(color, "color");
            return new State(cityName, countryId, language, screen, timeFormat, stopOrder, color, zoomButtons, nearByLines, stopScale, vehicleScale, vehicleAnimation, vehicleNumbers, vehicleEnable);
        }

        public final String getCityName() {
            return cityName;
        }

        public final ColorSchema getColor() {
            return color;
        }

        public final Integer getCountryId() {
            return countryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            // areEqual tolerates null on either side: two null city names compare equal, and null
            // against a name compares unequal.
            if (!Intrinsics.areEqual(cityName, state.cityName)) {
                return false;
            }
            if (!Intrinsics.areEqual(countryId, state.countryId)) {
                return false;
            }
            // Model-typed fields are compared by reference, as in the Setting wrappers.
            if (language != state.language) {
                return false;
            }
            if (screen != state.screen) {
                return false;
            }
            if (timeFormat != state.timeFormat) {
                return false;
            }
            if (stopOrder != state.stopOrder) {
                return false;
            }
            if (color != state.color) {
                return false;
            }
            if (zoomButtons != state.zoomButtons) {
                return false;
            }
            if (nearByLines != state.nearByLines) {
                return false;
            }
            // Float.compare keeps equals in line with the floatToIntBits terms in hashCode, so NaN
            // scales match and 0.0f differs from -0.0f.
            if (Float.compare(stopScale, state.stopScale) != 0) {
                return false;
            }
            if (Float.compare(vehicleScale, state.vehicleScale) != 0) {
                return false;
            }
            if (vehicleAnimation != state.vehicleAnimation) {
                return false;
            }
            if (vehicleNumbers != state.vehicleNumbers) {
                return false;
            }
            return vehicleEnable == state.vehicleEnable;
        }

        public final Language getLanguage() {
            return language;
        }

        public final boolean getNearByLines() {
            return nearByLines;
        }

        public final FirstScreen getScreen() {
            return screen;
        }

        @Override
        public int hashCode() {
            String cityName = this.cityName;
            // A null cityName contributes 0. Each later field is folded in as result * 31 +
            // fieldHash, so snapshots with the same values in swapped fields usually hash
            // differently.
            int result = (cityName == null ? 0 : cityName.hashCode()) * 31;
            Integer countryId = this.countryId;
            // Int overflow wraps silently here, which is harmless for a hash. Booleans go through
            // Boolean.hashCode and floats through floatToIntBits, so every term agrees with how
            // equals compares that field.
            return ((((((((((((result + (countryId != null ? countryId.hashCode() : 0)) * 31 + language.hashCode()) * 31 + screen.hashCode()) * 31
                    + timeFormat.hashCode()) * 31 + stopOrder.hashCode()) * 31 + color.hashCode()) * 31 + Boolean.hashCode(zoomButtons)) * 31
                    + Boolean.hashCode(nearByLines)) * 31 + Float.floatToIntBits(stopScale)) * 31 + Float.floatToIntBits(vehicleScale)) * 31
                    + Boolean.hashCode(vehicleAnimation)) * 31 + Boolean.hashCode(vehicleNumbers)) * 31 + Boolean.hashCode(vehicleEnable);
        }

        public final StopOrder getStopOrder() {
            return stopOrder;
        }

        public final float getStopScale() {
            return stopScale;
        }

        public final TimeFormat getTimeFormat() {
            return timeFormat;
        }

        public final boolean getVehicleAnimation() {
            return vehicleAnimation;
        }

        public final boolean getVehicleEnable() {
            return vehicleEnable;
        }

        public final boolean getVehicleNumbers() {
            return vehicleNumbers;
        }

        public final float getVehicleScale() {
            return vehicleScale;
        }

        public final boolean getZoomButtons() {
            return zoomButtons;
        }

        @Override
        public String toString() {
            // Lists all fourteen fields in declaration order, printing null for an absent cityName
            // or countryId.
            return "State(cityName=" + cityName + ", countryId=" + countryId + ", language=" + language + ", screen=" + screen + ", timeFormat="
                    + timeFormat + ", stopOrder=" + stopOrder + ", color=" + color + ", zoomButtons=" + zoomButtons + ", nearByLines=" + nearByLines
                    + ", stopScale=" + stopScale + ", vehicleScale=" + vehicleScale + ", vehicleAnimation=" + vehicleAnimation + ", vehicleNumbers=" + vehicleNumbers
                    + ", vehicleEnable=" + vehicleEnable + ")";
        }
    }
}
