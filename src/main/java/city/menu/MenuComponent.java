/*
 * Defines the menu's store contract on MVIKotlin's Store: it accepts Event values, exposes a
 * State, and leaves its label type as Object. Event has a single form, the singleton Contact.
 * State is an immutable snapshot of city name, static flag, logo path and alert count, and copy or
 * copy$default produce a new State with changes applied. Logo paths are compared, hashed and
 * printed through FilePath helpers rather than plain String methods. equals and hashCode both
 * follow that rule, so equal states hash alike.
 */
package city.menu;

import app.filestore.FilePath;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface MenuComponent extends Store<MenuComponent.Event, MenuComponent.State, Object> {
    public interface Event {
        public static final class Contact implements Event {
            /**
             * Single shared instance; the constructor is private, so callers send
             * Contact.INSTANCE.
             */
            public static final MenuComponent.Event.Contact INSTANCE = new  MenuComponent.Event.Contact();

            private Contact() {}

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof  MenuComponent.Event.Contact;
            }

            @Override
            public int hashCode() {
                // Fixed value, consistent with equals treating every Contact as equal.
                return 765488978;
            }


            @Override
            public String toString() {
                return "Contact";
            }
        }
    }

    public static final class State {
        private final String cityName;
        private final boolean isStatic;
        private final String logoPath;
        private final int alerts;

        /**
         * Stores the arguments as given; cityName and logoPath may be null, and hashCode, equals
         * and toString each handle null for both.
         */
        private State(String cityName, boolean isStatic, String logoPath, int alerts) {
            this.cityName = cityName;
            this.isStatic = isStatic;
            this.logoPath = logoPath;
            this.alerts = alerts;
        }

        // Each set bit of defaults replaces the matching argument with its default value.
        public State(String cityName, boolean isStatic, String logoPath, int alerts, int defaults, DefaultConstructorMarker marker) {
            // For example, defaults 9 (bits 1 and 8) yields a state with cityName null and alerts
            // 0, keeping the passed isStatic and logoPath.
            this((defaults & 1) != 0 ? null : cityName, (defaults & 2) != 0 ? false : isStatic,
                    (defaults & 4) != 0 ? null : logoPath, (defaults & 8) != 0 ? 0 : alerts, null);
        }

        /**
         * Here a set bit keeps the field from state instead of the argument: with defaults 13
         * (bits 1, 4 and 8) only isStatic comes from the argument, so just that flag changes. The
         * last parameter is not read.
         */
        public static State copy$default(State state, String cityName, boolean isStatic, String logoPath, int alerts,
                int defaults, Object unused) {
            return state.copy((defaults & 1) != 0 ? state.cityName : cityName,
                    (defaults & 2) != 0 ? state.isStatic : isStatic,
                    (defaults & 4) != 0 ? state.logoPath : logoPath, (defaults & 8) != 0 ? state.alerts : alerts);
        }

        public final State copy(String cityName, boolean isStatic, String logoPath, int alerts) {
            // Always builds a new object; the receiver is never changed.
            return new State(cityName, isStatic, logoPath, alerts, null);
        }

        public int getAlerts() {
            return alerts;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isStatic() {
            return isStatic;
        }

        public String getLogoPath() {
            return logoPath;
        }

        @Override
        public int hashCode() {
            int cityHash = this.cityName == null ? 0 : this.cityName.hashCode();
            int staticHash = Boolean.hashCode(this.isStatic);
            String logo = this.logoPath;
            int logoHash;
            if (logo == null) {
                logoHash = 0;
            } else {
                // Uses FilePath.hashOf to match the FilePath.sameString comparison in equals;
                // changing either one alone would let equal states hash differently.
                logoHash = FilePath.hashOf(logo);
            }

            // Multiplier-31 chain over the four fields in declaration order; a null text field
            // contributes 0.
            int result = (cityHash * 31 + staticHash) * 31 + logoHash;
            return result * 31 + Integer.hashCode(this.alerts);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MenuComponent.State)) {
                return false;
            } else {
                MenuComponent.State that = (MenuComponent.State)other;
                if (!Intrinsics.areEqual(this.cityName, that.cityName)) {
                    return false;
                } else if (this.isStatic != that.isStatic) {
                    return false;
                } else {
                    String logo = this.logoPath;
                    String otherLogo = that.logoPath;
                    boolean sameLogo;
                    // Two null logos are equal, and one null against one non-null is unequal; only
                    // two non-null paths reach FilePath.sameString.
                    if (logo == null) {
                        sameLogo = otherLogo == null;
                    } else if (otherLogo != null) {
                        sameLogo = FilePath.sameString(logo, otherLogo);
                    } else {
                        sameLogo = false;
                    }

                    if (!sameLogo) {
                        return false;
                    }

                    return this.alerts == that.alerts;
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("State(cityName=");
            builder = builder.append(this.cityName).append(", static=").append(this.isStatic).append(", logoPath=");
            String logo = this.logoPath;
            StringBuilder result;
            if (logo == null) {
                result = builder.append("null");
            } else {
                // Non-null paths print through FilePath.toText instead of the raw string.
                result = builder.append((Object) FilePath.toText(logo));
            }

            return result.append(", alerts=").append(this.alerts).append(')').toString();
        }

        /**
         * Delegates to the private constructor; the marker is not read and only gives the defaults
         * constructor a signature that reaches it.
         */
        public State(String cityName, boolean isStatic, String logoPath, int alerts, DefaultConstructorMarker marker) {
            this(cityName, isStatic, logoPath, alerts);
        }
    }
}
