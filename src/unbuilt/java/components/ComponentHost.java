package components;

import app.observable.ScreenState;

import browse.BrowseComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import overview.OverviewComponent;

import start.StartComponent;

public interface ComponentHost {
    ScreenState getContent();

    /**
     * Each child wraps one screen component. Callers branch on the subclass to reach the typed
     * component.
     */
    abstract class Child {
        private Child() {
        }

        /**
         * Subclasses pass null; the marker only selects this overload and then runs the private
         * constructor.
         */
        public Child(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Holds the start screen's component as given; nothing checks it for null.
         */
        public static final class Start extends Child {
            private final StartComponent component;

            public Start(StartComponent component) {
                super(null);
                this.component = component;
            }

            public final StartComponent getComponent() {
                return this.component;
            }
        }

        public static final class Browse extends Child {
            private final BrowseComponent component;

            public Browse(BrowseComponent component) {
                super(null);
                this.component = component;
            }

            public final BrowseComponent getComponent() {
                return this.component;
            }
        }

        public static final class Overview extends Child {
            private final OverviewComponent component;

            public Overview(OverviewComponent component) {
                super(null);
                this.component = component;
            }

            public final OverviewComponent getComponent() {
                return this.component;
            }
        }
    }
}
