/*
 * A store that takes four actions and publishes State with no labels; Route and Stop are the
 * result rows held in the state. State starts with an empty query, no user location and empty
 * lists.
 */
package app.search2

import app.content.ContentItem
import app.data.FavoritePlace
import app.data.RecentWay
import app.geo.Coordinate
import app.geo.NamedLocation
import com.arkivanov.mvikotlin.core.store.Store
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import dev.icerock.moko.resources.ImageResource

/** The search store: routes, stops, saved places, recent trips and addresses for a query. */
interface SearchContract : Store<SearchContract.Action, SearchContract.State, Nothing> {

    /**
     * Search carries the query text; the other three actions take no data.
     */
    sealed interface Action {
        data class Search(val query: String) : Action

        data object ClearRecent : Action

        /** Shows or hides the recent trips. */
        data object PressRecent : Action

        /** Reloads the saved places. */
        data object ResetFavorites : Action
    }

    /** The recent trips start expanded. */
    data class State(
        val query: String = "",
        val user: NamedLocation? = null,
        val routes: List<Route> = emptyList(),
        val favorites: List<FavoritePlace> = emptyList(),
        val stops: List<Stop> = emptyList(),
        val remote: List<GeocodeRemote.Response> = emptyList(),
        val isRecent: Boolean = true,
        val recentItems: List<RecentWay> = emptyList(),
    )

    data class Route(
        val routeId: Int,
        val logo: ContentItem,
        val isGps: Boolean,
        val isSchedule: Boolean,
        val start: String,
        val finish: String?,
        val searchKeys: List<String>,
    )

    /**
     * A stop row: its place on the map, an icon and a description line.
     */
    data class Stop(
        val stopId: Int,
        val name: String,
        val location: Coordinate,
        val image: ImageResource,
        val description: String,
    )
}
