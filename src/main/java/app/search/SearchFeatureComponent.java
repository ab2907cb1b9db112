/*
 * Child marks the three destinations of this feature. Each class only wraps one screen into the
 * matching Route.Destination kind: a HomeScreen as Detail, a TitledScreen as Home and a
 * PlaceChildren as Settings.
 */
package app.search;

import app.launcher.HomeScreen;
import app.place.PlaceChildren;

import screen.TitledScreen;

import ui.navigation3.Route;

/**
 * The planner's search feature: a Route whose children are its destinations under the search's
 * names (the search screen, the point on the map, the place editor).
 */
public interface SearchFeatureComponent extends Route {

    interface Child {

        final class Detail extends Route.Destination.Detail implements Child {
            public Detail(HomeScreen detail) {
                super(detail);
            }
        }

        final class Home extends Route.Destination.Home implements Child {
            public Home(TitledScreen home) {
                super(home);
            }
        }

        final class Settings extends Route.Destination.Settings implements Child {
            public Settings(PlaceChildren settings) {
                super(settings);
            }
        }
    }
}
