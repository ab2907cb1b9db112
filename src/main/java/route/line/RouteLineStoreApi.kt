/*
 * Declares the route line store's contract: two data-object intents, no state (Unit) and no labels
 * (Nothing).
 */
package route.line

import com.arkivanov.mvikotlin.core.store.Store

/** The route's line on the map (RouteLineStoreFactory): Load draws each trip's line, Clear takes them off. */
interface RouteLineStoreApi : Store<RouteLineStoreApi.Intent, Unit, Nothing> {
    sealed interface Intent {
        data object Load : Intent

        data object Clear : Intent
    }
}
