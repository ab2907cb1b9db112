/*
 * Defines the store contract for a sync screen: an MVIKotlin Store that accepts Action intents,
 * publishes app.sync2.SyncController.SyncState and uses plain Object for labels. Both actions
 * carry no data, so callers pass Close.INSTANCE or RequestSync.INSTANCE.
 */
package app.login3;

import com.arkivanov.mvikotlin.core.store.Store;

public interface SyncContract extends Store<SyncContract.Action, app.sync2.SyncController.SyncState, Object> {
    public interface Action{

        final class Close implements Action {
            public static final Close INSTANCE = new Close();

            /**
             * The private constructor leaves INSTANCE as the only way to obtain a Close.
             */
            private Close() {
            }

            /**
             * Any Close equals any other Close, which is why a fixed hash code is consistent with
             * it.
             */
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Close)) return false;
                return true;
            }

            public int hashCode() {
                return 145362195;
            }

            public String toString() {
                return "Close";
            }
        }


        final class RequestSync implements Action {
            public static final RequestSync INSTANCE = new RequestSync();

            private RequestSync() {
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof RequestSync)) return false;
                return true;
            }

            public int hashCode() {
                return -843460443;
            }

            public String toString() {
                return "RequestSync";
            }
        }
    }
}
