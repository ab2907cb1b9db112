/*
 * The contract of an MVIKotlin store with no labels. The view sends lifecycle, sheet and page
 * intents and reads the selected direction with its arrivals. In State, items is null while
 * arrivals are not being asked for, and a list, possibly empty, once fetched.
 */
package favorite

import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.datetime.Instant

/**
 * The live arrivals of the route's vehicles at the stops of the selected direction
 * (func=getRouteArrivalTime, every 30 s). They are asked for only while the screen is resumed, the
 * route's sheet is expanded (Path) and a direction's page is selected.
 */
interface FavoriteStore : Store<FavoriteStore.Intent, FavoriteStore.State, Nothing> {
    /**
     * These intents only set conditions and never ask for data themselves.
     */
    sealed interface Intent {
        /** Whether the route's sheet is expanded. */
        data class Path(val enabled: Boolean) : Intent

        data object Resume : Intent

        data object Pause : Intent

        /** The direction of the selected page, null for the route's summary. */
        data class SelectDirection(val direction: Int?) : Intent
    }

    /** The arrivals in [direction], each stop's coming vehicles in the server's order. */
    data class State(val direction: Int? = null, val items: List<Arrival>? = null)

    /**
     * One coming vehicle at one stop. time is an absolute instant, and number may be null.
     */
    data class Arrival(val stopId: Int, val time: Instant, val number: String?, val handicapped: Boolean)
}
