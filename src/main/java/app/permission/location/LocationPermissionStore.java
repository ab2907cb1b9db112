/*
 * Declares the store contract for the location-permission flow: it takes Intent values and emits
 * Event labels, and its state type is Unit, so it carries no observable state. Each intent and
 * event is a stateless singleton whose equals holds for any instance of the same class, with a
 * fixed hashCode and its class name as toString, so they work as plain tokens in comparisons and
 * logs.
 */
package app.permission.location;

import com.arkivanov.mvikotlin.core.store.Store;

public interface LocationPermissionStore extends Store<LocationPermissionStore.Intent, kotlin.Unit, LocationPermissionStore.Event> {

    /**
     * Labels the store emits; the component turns OpenChoose and OpenPredict into its two
     * callbacks and throws on any other implementation.
     */
    interface Event {
        final class OpenChoose implements Event {
            public static final OpenChoose INSTANCE = new OpenChoose();

            /**
             * The private constructor leaves INSTANCE as the way to obtain the value, so reference
             * and equals checks agree.
             */
            private OpenChoose() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OpenChoose)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -637716272;
            }

            public String toString() {
                return "OpenChoose";
            }
        }

        final class OpenPredict implements Event {
            public static final OpenPredict INSTANCE = new OpenPredict();

            private OpenPredict() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OpenPredict)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return 634997056;
            }

            public String toString() {
                return "OpenPredict";
            }
        }
    }

    /**
     * Inputs accepted by the store: Request is sent by requestPermission, OpenPrivacy by the
     * dialog's openPrivacy just before it closes.
     */
    interface Intent {
        final class Request implements Intent {
            public static final Request INSTANCE = new Request();

            private Request() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Request)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -1063519304;
            }

            public String toString() {
                return "Request";
            }
        }

        final class OpenPrivacy implements Intent {
            public static final OpenPrivacy INSTANCE = new OpenPrivacy();

            private OpenPrivacy() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OpenPrivacy)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return 1936202375;
            }

            public String toString() {
                return "OpenPrivacy";
            }
        }
    }
}
