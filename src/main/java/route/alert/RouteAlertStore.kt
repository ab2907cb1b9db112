/*
 * Declares the alert store's contract: a list of items, empty by default, and open and close
 * actions that pick an item by its header text rather than by its id.
 */
package route.alert

import app.alert.AlertEntity
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The alerts that name one route, as its banner (route/banner/BannerComponent) reads them: each with
 * the route's entity in it, hidden once reviewed.
 */
interface RouteAlertStore : Store<RouteAlertStore.ListAction, RouteAlertStore.State, Nothing> {
    data class State(val items: List<ListItem> = emptyList())

    /**
     * url may be null, in which case the item has nothing to open.
     */
    data class ListItem(val id: Int, val header: String, val description: String?, val url: String?, val entity: AlertEntity)

    /** Actions on the item with this header. */
    sealed interface ListAction {
        /** Opens the item's url. */
        data class OpenAction(val header: String) : ListAction

        /** Hides the item: its entity of the route is marked reviewed. */
        data class CloseAction(val header: String) : ListAction
    }
}
