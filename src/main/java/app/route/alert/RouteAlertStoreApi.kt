/*
 * The title store's contract. Observe and Clear start and stop the reading, and the state lists
 * each alert's title with the route ids it names. It publishes no labels.
 */
package app.route.alert

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The city's current alerts that name routes (app/route/alert/RouteAlertComponent): each alert's
 * title in the app's language and the routes it names. Observe starts reading them, Clear stops.
 */
interface RouteAlertStoreApi : Store<RouteAlertStoreApi.Intent, RouteAlertStoreApi.State, Nothing> {
    sealed interface Intent {
        data object Observe : Intent

        data object Clear : Intent
    }

    data class State(val items: List<Item> = emptyList())

    /** An alert's title and the ids of the routes it names. */
    data class Item(val title: String, val entitiesTypes: List<Int>)
}
