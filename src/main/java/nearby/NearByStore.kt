/*
 * The contract of the nearby screen's route-filter store. The view sends lifecycle and filter
 * intents and reads the current filter. The store publishes no labels.
 */
package nearby

import app.geo.Coordinate
import app.vehicle.CustomType
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The nearby screen's route filter: either the favourite routes or a custom set, each route with
 * its colour type and line.
 */
interface NearByStore : Store<NearByStore.Intent2, NearByStore.State, Nothing> {
    /**
     * The filter is null in the initial state.
     */
    data class State(val filter: NearByFilter? = null)

    /**
     * One route of the filter; items is its colour type, and line its path, when known.
     */
    data class Item(
        val routeId: Int,
        val routeName: String,
        val items: CustomType?,
        val line: List<Coordinate>?,
    )

    /**
     * Both kinds carry the same route items. The subclass tells only which source they came from,
     * so a type check separates favourite from custom.
     */
    sealed class NearByFilter {
        abstract val items: List<Item>

        data class FavoriteFilter(override val items: List<Item>) : NearByFilter()

        data class CustomFilter(override val items: List<Item>) : NearByFilter()
    }

    /**
     * Intent2 covers the lifecycle as well as the filter choices.
     */
    sealed interface Intent2 {
        data object ClearCustomFilter : Intent2
        data object SetCustomFilter : Intent2
        data object SelectFavoriteFilter : Intent2
        data object OnResume : Intent2
        data object OnPause : Intent2
    }
}
