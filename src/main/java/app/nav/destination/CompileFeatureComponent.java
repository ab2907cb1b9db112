/*
 * Child tags the three destination kinds as belonging to this feature. Each final class only
 * forwards its content to the matching ScreenDestination.Destination constructor: a ScreenState
 * for a component, a Route for a stack, and a ValvoTorComponent for a panel.
 */
package app.nav.destination;

import app.valvotor.api.ValvoTorComponent;

import state.ScreenState;

import ui.navigation3.Route;

/**
 * The route planner feature: a ScreenDestination whose children are the destinations under the
 * planner's names (the planner sheet, the search, the settings panel).
 */
public interface CompileFeatureComponent extends ScreenDestination {

    interface Child {

        /**
         * These classes are final, so these three are the only Child kinds declared here.
         */
        final class ComponentDestination extends ScreenDestination.Destination.ComponentDestination implements Child {
            public ComponentDestination(ScreenState component) {
                super(component);
            }
        }

        final class StackDestination extends ScreenDestination.Destination.StackDestination implements Child {
            public StackDestination(Route component) {
                super(component);
            }
        }

        final class PanelDestination extends ScreenDestination.Destination.PanelDestination implements Child {
            public PanelDestination(ValvoTorComponent component) {
                super(component);
            }
        }
    }
}
