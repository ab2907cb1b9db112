/*
 * Declares the events this store accepts: pause, resume, and selecting a stop. OnPause and
 * OnResume carry no data and are shared singleton instances. Select carries an optional stop id
 * and compares by value, so two Select events with the same id are equal.
 */
package routestop.store;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.jvm.internal.Intrinsics;

public interface StopEvent extends Store {
    public interface Event {

        public static final class OnPause implements Event {
            /**
             * The single shared instance. equals also accepts any other OnPause by type, and
             * hashCode returns a fixed constant, so every instance hashes alike.
             */
            public static final OnPause INSTANCE = new OnPause();

            private OnPause() {
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof OnPause);
            }

            @Override
            public int hashCode() {
                return -1124417909;
            }

            @Override
            public String toString() {
                return "OnPause";
            }
        }

        public static final class OnResume implements Event {
            /**
             * Same singleton pattern as OnPause, with its own fixed hash code.
             */
            public static final OnResume INSTANCE = new OnResume();

            private OnResume() {
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof OnResume);
            }

            @Override
            public int hashCode() {
                return -436321736;
            }

            @Override
            public String toString() {
                return "OnResume";
            }
        }

        public static final class Select implements Event {
            /**
             * May be null; a null id is stored as given and hashes to 0.
             */
            private final Integer stopId;

            public Select(Integer stopId) {
                this.stopId = stopId;
            }

            public final Integer getStopId() {
                return this.stopId;
            }

            @Override
            public boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                if(!(other instanceof Select)) {
                    return false;
                }
                // areEqual treats two nulls as equal, so Select(null) equals Select(null), which
                // matches hashCode returning 0 for both.
                return Intrinsics.areEqual(this.stopId, ((Select)other).stopId);
            }

            @Override
            public int hashCode() {
                Integer stopId = this.stopId;
                return stopId == null ? 0 : stopId.hashCode();
            }

            @Override
            public String toString() {
                return "Select(stopId=" + this.stopId + ")";
            }
        }

    }

}
