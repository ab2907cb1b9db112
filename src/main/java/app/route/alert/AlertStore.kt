/*
 * The contract of the store that RouteAlertsStoreFactory builds. Its state maps each route id to
 * one alert title and to the alerts for that route's banner. Its intents act on one alert of one
 * route, and it publishes no labels.
 */
package app.route.alert

import app.alert.AlertEntity
import com.arkivanov.mvikotlin.core.store.Store

/** The city's alerts that name a route, by route id (the alert's title in the app's language). */
interface AlertStore : Store<AlertStore.Intent, AlertStore.State, Nothing> {
    data class State(val alerts: Map<Int, String> = emptyMap(), val items: Map<Int, List<Item>> = emptyMap())

    /** An alert that names a route: its title and body in the app's language, its url, its entities. */
    data class Item(val id: Int, val header: String, val description: String?, val url: String?, val entities: List<AlertEntity>)

    sealed interface Intent {
        /** Opens the url of the alert [alertId]. */
        data class Open(val routeId: Int, val alertId: Int) : Intent

        /** Hides the alert [alertId] on the route: its entity of the route is marked reviewed. */
        data class Close(val routeId: Int, val alertId: Int) : Intent
    }
}
