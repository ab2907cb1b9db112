package lifecycleevents;

import app.state.StoreHost;

/**
 * Store host for screen lifecycle events; OnPause and OnResume are stateless singletons.
 */
public interface LifecycleEvent extends StoreHost {
    public interface Event {

        public static final class OnPause implements Event {
            public static final OnPause INSTANCE = new OnPause();

            private OnPause() {
            }

            /**
             * Equality goes by type, so any OnPause instance matches. The fixed hash stays
             * consistent with that.
             */
            @Override
            public boolean equals(Object object) {
                if(this == object) {
                    return true;
                }
                return object instanceof OnPause ? true : false;
            }

            @Override
            public int hashCode() {
                return -633516785;
            }

            @Override
            public String toString() {
                return "OnPause";
            }
        }

        public static final class OnResume implements Event {
            public static final OnResume INSTANCE = new OnResume();

            private OnResume() {
            }

            /**
             * Same type-based equality as OnPause; its fixed hash differs from OnPause's.
             */
            @Override
            public boolean equals(Object object) {
                if(this == object) {
                    return true;
                }
                return object instanceof OnResume ? true : false;
            }

            @Override
            public int hashCode() {
                return 1896711220;
            }

            @Override
            public String toString() {
                return "OnResume";
            }
        }

    }

}
