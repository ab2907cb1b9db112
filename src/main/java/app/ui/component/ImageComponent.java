package app.ui.component;

import app.map.api.MapDelegate;
import com.arkivanov.decompose.value.Value;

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
    }
}
