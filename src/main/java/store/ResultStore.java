/*
 * Declares a store that exposes a StateFlow and a Flow of effects and offers load and pay as
 * Kotlin suspend functions, each taking a Continuation when seen from Java. Nested Result types
 * describe outcome tokens: Idle, Progress and Success are singletons that compare by class, while
 * Failure holds an optional message and compares by it.
 */
package store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface ResultStore {
    StateFlow getState();
    /**
     * Called from Java, these return either the result or the coroutine suspension marker, in
     * which case the value arrives later through the Continuation.
     */
    Object load(Continuation continuation);
    Object pay(Continuation continuation);
    Flow getEffects();

    interface Result {
        /**
         * Stateless marker; the private constructor keeps INSTANCE as its value, and equals holds
         * for any Idle.
         */
        final class Idle implements Result {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Idle)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return 671068655;
            }

            public String toString() {
                return "Idle";
            }
        }

        /**
         * Shares its simple name with PaymentComponent.Status.Progress but is a separate type;
         * neither equals the other.
         */
        final class Progress implements Result {
            public static final Progress INSTANCE = new Progress();

            private Progress() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Progress)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -1659457848;
            }

            public String toString() {
                return "Progress";
            }
        }

        final class Success implements Result {
            public static final Success INSTANCE = new Success();

            private Success() {
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Success)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return -502934520;
            }

            public String toString() {
                return "Success";
            }
        }

        final class Failure implements Result {
            private final String message;

            /**
             * message is not null-checked; equals uses Intrinsics.areEqual and hashCode maps null
             * to 0, so two Failure(null) values are equal and both hash to 0.
             */
            public Failure(String message) {
                this.message = message;
            }

            public final String getMessage() {
                return message;
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Failure)) {
                    return false;
                }

                Failure failure = (Failure) object;
                if (!Intrinsics.areEqual(message, failure.message)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String value = this.message;
                return value == null ? 0 : value.hashCode();
            }

            public String toString() {
                return "Failure(message=" + message + ")";
            }
        }
    }
}
