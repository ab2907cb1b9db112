/*
 * Declares a controller for a sync feature: commands to log in, request a sync and close, plus an
 * observable Decompose Value for its current state. SyncState is made up of four stateless
 * singletons, Empty, Login, Progress and RequestSync, so callers compare or switch on the instance
 * instead of reading any data from it.
 */
package app.sync2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.arkivanov.decompose.value.Value;

public interface SyncController {
    void login();

    void requestSync();

    void close();

    Value getState();

    /**
     * Has no fields; the states differ only by type.
     */
    abstract class SyncState {
        private SyncState() {}

        /**
         * The marker argument is ignored and only selects this overload, and every state passes
         * null.
         */
        public SyncState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Empty extends SyncState {
            /**
             * The private constructor leaves INSTANCE as the only Empty, so it can be compared by
             * identity.
             */
            public static final SyncState.Empty INSTANCE = new SyncState.Empty();

            private Empty() {
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Equality is decided by type alone because the class carries no state.
                if (!(o instanceof SyncState.Empty)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // A fixed constant gives every Empty the same hash, consistent with equality by
                // type alone.
                return 733242567;
            }

            @Override
            public String toString() {
                return "Empty";
            }
        }

        public static final class Login extends SyncState {
            /**
             * Login, Progress and RequestSync repeat the Empty pattern: one INSTANCE, equality by
             * type, a fixed hash and a toString that returns only the name.
             */
            public static final SyncState.Login INSTANCE = new SyncState.Login();

            private Login() {
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SyncState.Login)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 739757795;
            }

            @Override
            public String toString() {
                return "Login";
            }
        }

        public static final class Progress extends SyncState {
            public static final SyncState.Progress INSTANCE = new SyncState.Progress();

            private Progress() {
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SyncState.Progress)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1918498931;
            }

            @Override
            public String toString() {
                return "Progress";
            }
        }

        public static final class RequestSync extends SyncState {
            public static final SyncState.RequestSync INSTANCE = new SyncState.RequestSync();

            private RequestSync() {
                super(null);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SyncState.RequestSync)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 890469828;
            }

            @Override
            public String toString() {
                return "RequestSync";
            }
        }
    }
}
