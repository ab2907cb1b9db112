package app.nav.destination;

import app.component.Component;

import app.panel.PanelComponent;

import ui.navigation3.Route;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.screen.ScreenState;

/**
 * A destination that builds a screen state. The nested Destination types cover each kind of child
 * the screen can hold.
 */
public interface ScreenDestination {
    ScreenState build();

    public static abstract class Destination {
        /**
         * A private constructor plus a marker constructor restricts subclasses to this nesting,
         * giving a closed set of three kinds.
         */
        private Destination() {

        }

        public Destination(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Destination holding a component.
         */
        public static final class ComponentDestination extends Destination {

            private final Component component;

            public final Component getComponent() {
                return this.component;
            }

            public ComponentDestination(final Component component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


        /**
         * Destination holding a stack route.
         */
        public static final class StackDestination extends Destination {

            private final Route component;

            public final Route getComponent() {
                return this.component;
            }

            public StackDestination(final Route component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


        /**
         * Destination holding a panel component.
         */
        public static final class PanelDestination extends Destination {

            private final PanelComponent component;

            public final PanelComponent getComponent() {
                return this.component;
            }

            public PanelDestination(final PanelComponent component) {
                super(null);
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


    }
}
