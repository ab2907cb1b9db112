/*
 * Declares a contract whose build returns a Decompose Value, and a Destination base with three
 * nested holders, each wrapping one component of a different type (a screen state, a route or a
 * panel component) behind a getter. The base's no-argument constructor is private, so each holder
 * reaches it through the public marker constructor, passing null.
 */
package app.nav.destination;

import state.ScreenState;

import app.valvotor.api.ValvoTorComponent;

import ui.navigation3.Route;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface ScreenDestination {
    /**
     * The Value is raw here, so this declaration fixes no element type.
     */
    Value build();

    public static abstract class Destination {
        private Destination() {

        }

        public Destination(final DefaultConstructorMarker marker) {
            this();
        }

        public static class ComponentDestination extends Destination {

            private final ScreenState component;

            public final ScreenState getComponent() {
                return this.component;
            }

            public ComponentDestination(final ScreenState component) {
                super(null);
                // A null component throws before the field is set, so getComponent never returns
                // null.
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


        public static class StackDestination extends Destination {

            private final Route component;

            public final Route getComponent() {
                return this.component;
            }

            public StackDestination(final Route component) {
                super(null);
                // As in the other holders, null is rejected before assignment.
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


        public static class PanelDestination extends Destination {

            private final ValvoTorComponent component;

            public final ValvoTorComponent getComponent() {
                return this.component;
            }

            public PanelDestination(final ValvoTorComponent component) {
                super(null);
                // Same null check, so every holder wraps a non-null component.
                Intrinsics.checkNotNullParameter(component, "component");
                this.component = component;
            }
        }


    }
}
