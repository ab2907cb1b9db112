package app.ui.component;

import app.map.api.MapDelegate;
import com.arkivanov.decompose.value.Value;
import ui.screen.Screen;
import ui.transition.Transition;

/**
 * The city screen: a stack of the city's feature screens (one per navigation.CityConfig), the
 * side menu, and a dialog slot.
 */
public interface ImageComponent {
    /** A ChildStack of CityConfig to Child. */
    Value getStack();

    /** The side menu. */
    MapDelegate getDrawer();

    /** A ChildSlot of dialogs shown over the city screen. */
    Value getDialog();

    /**
     * One feature screen of the city stack. The feature variants join here as their issues bring
     * them in; app/drawer/DrawerViewFactory builds the view of each.
     */
    abstract class Child {
        private Child() {
        }

        /** The alerts list (CityConfig.Alert). */
        public static final class FrameChild extends Child {
            private final Screen payload;

            public FrameChild(Screen payload) {
                this.payload = payload;
            }

            public Screen getPayload() {
                return payload;
            }
        }

        /** The offline city map (CityConfig.Offline). */
        public static final class ComponentChild extends Child {
            private final Transition payload;

            public ComponentChild(Transition payload) {
                this.payload = payload;
            }

            public Transition getPayload() {
                return payload;
            }
        }

        /** The login screen (CityConfig.Login). */
        public static final class PagerChild extends Child {
            private final com.fenlazo.shared.feature.login.api.LoginComponent payload;

            public PagerChild(com.fenlazo.shared.feature.login.api.LoginComponent payload) {
                this.payload = payload;
            }

            public com.fenlazo.shared.feature.login.api.LoginComponent getPayload() {
                return payload;
            }
        }

        /** The route planner (CityConfig.Compile). */
        public static final class ChildViewChild extends Child {
            private final app.nav.destination.ScreenDestination payload;

            public ChildViewChild(app.nav.destination.ScreenDestination payload) {
                this.payload = payload;
            }

            public app.nav.destination.ScreenDestination getPayload() {
                return payload;
            }
        }
    }
}
