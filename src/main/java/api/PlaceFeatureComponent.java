/*
 * Wraps PlaceChildren's two child configs in one Child marker interface, so callers can switch
 * over the search and map screens by type. Each constructor only hands its component to the
 * PlaceChildConfig superclass.
 */
package api;

import app.place.PlaceChildren;
import app.remote.RemoteView;

import screen.TitledScreen;

/**
 * The place picker feature (PlaceChildren) under the name its component uses; its children are
 * PlaceChildren's screens: the place search (RemoteChild) and the point on the map (ScreenChild).
 */
public interface PlaceFeatureComponent extends PlaceChildren {

    interface Child {

        final class RemoteChild extends PlaceChildren.PlaceChildConfig.Component implements Child {
            public RemoteChild(RemoteView component) {
                super(component);
            }
        }

        final class ScreenChild extends PlaceChildren.PlaceChildConfig.Row implements Child {
            public ScreenChild(TitledScreen component) {
                super(component);
            }
        }
    }
}
