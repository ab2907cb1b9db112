/*
 * Gives the route line store's two intents lifecycle names, so callers send OnResume to draw and
 * OnPause to clear.
 */
package routeline

import route.line.RouteLineStoreApi

/** The route line's store under the names the route feature uses: drawn while resumed. */
interface RouteLineStore {
    /** The store's intents (RouteLineStoreApi.Intent) under the names the route feature sends. */
    object Intent {
        val OnResume: RouteLineStoreApi.Intent = RouteLineStoreApi.Intent.Load

        val OnPause: RouteLineStoreApi.Intent = RouteLineStoreApi.Intent.Clear
    }
}
