/*
 * Describes the city screen as three observable parts: a stack of feature screens, the side menu,
 * and a dialog slot. Child is the item type of that stack. Each Child variant wraps exactly one
 * component, and a view builder tells the variants apart by their class, then unwraps the
 * component through getPayload. The variants share no state and do nothing beyond holding their
 * payload, so a new screen needs one more final subclass here and a branch wherever the variants
 * are told apart.
 */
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
        /**
         * Private, so only classes declared inside ImageComponent can extend Child, and no other
         * file can add a variant.
         */
        private Child() {
        }

        /** CityConfig.Route: a route on the map with its bottom sheet, app/ui/widget/SheetScreenKt. */
        public static final class SheetChild extends Child {
            /**
             * Final and set once by the constructor, so a child keeps the same component for its
             * whole life.
             */
            private final app.mapstate.MapState payload;

            /**
             * Stores the payload as given with no null check, so a null is kept and later returned
             * by getPayload.
             */
            public SheetChild(app.mapstate.MapState payload) {
                this.payload = payload;
            }

            /**
             * Returns the stored reference itself each time, so callers act on the very component
             * the stack holds.
             */
            public app.mapstate.MapState getPayload() {
                return payload;
            }
        }

        /** CityConfig.NearBy: the city's first screen, the nearby sheet over the map, app/ui/ChildStackViewsKt. */
        public static final class ChildStackChild extends Child {
            private final app.nearby.NearByFeatureComponent payload;

            /**
             * The constructor is public like every variant's, so any code that builds the stack
             * can create one.
             */
            public ChildStackChild(app.nearby.NearByFeatureComponent payload) {
                this.payload = payload;
            }

            public app.nearby.NearByFeatureComponent getPayload() {
                return payload;
            }
        }

        /** CityConfig.Calendar: a route's timetable at a stop, ui/navigation2/StackLayoutKt. */
        public static final class ColumnChild extends Child {
            private final app.navigation.ChildComponent payload;

            public ColumnChild(app.navigation.ChildComponent payload) {
                this.payload = payload;
            }

            public app.navigation.ChildComponent getPayload() {
                return payload;
            }
        }

        /** CityConfig.RouteList: the routes by transport type, app/resources/ScreenFactory. */
        public static final class ScreenChild extends Child {
            private final screen.ScreenComponent payload;

            public ScreenChild(screen.ScreenComponent payload) {
                this.payload = payload;
            }

            public screen.ScreenComponent getPayload() {
                return payload;
            }
        }

        /** CityConfig.Stop: a stop's panel, app/stop/StopComponent. */
        public static final class PanelChild extends Child {
            /**
             * The PanelComponent held here is what createPanel in app.ui.panel takes, giving the
             * stop's header and its route content.
             */
            private final app.panel.PanelComponent payload;

            public PanelChild(app.panel.PanelComponent payload) {
                this.payload = payload;
            }

            public app.panel.PanelComponent getPayload() {
                return payload;
            }
        }

        /** The alerts list (CityConfig.Alert). */
        public static final class FrameChild extends Child {
            /**
             * This Screen is the type FrameViews.createFrame builds the alerts view from.
             */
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

        /** The settings screen (CityConfig.Settings), ui/ids/ComponentViewsKt. */
        public static final class InflatedChild extends Child {
            private final app.settings.SettingsComponent payload;

            public InflatedChild(app.settings.SettingsComponent payload) {
                this.payload = payload;
            }

            public app.settings.SettingsComponent getPayload() {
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

        /** The favourites (CityConfig.Favorite), app/ui3/StackViews. */
        public static final class WindowChild extends Child {
            private final app.child.Root payload;

            public WindowChild(app.child.Root payload) {
                this.payload = payload;
            }

            public app.child.Root getPayload() {
                return payload;
            }
        }

        /** The transport card (CityConfig.Transit). */
        public static final class StackComponentChild extends Child {
            private final components.ComponentHost payload;

            public StackComponentChild(components.ComponentHost payload) {
                this.payload = payload;
            }

            public components.ComponentHost getPayload() {
                return payload;
            }
        }

        /** Another city's transport card (CityConfig.Transit outside Kyiv), stackview/StackViewFactory. */
        public static final class DestinationChild extends Child {
            /**
             * DestinationChild and StackComponentChild are both documented as the transport card,
             * and in this file they differ only in the payload type they hold.
             */
            private final navigation2.Destination payload;

            public DestinationChild(navigation2.Destination payload) {
                this.payload = payload;
            }

            public navigation2.Destination getPayload() {
                return payload;
            }
        }
    }
}
