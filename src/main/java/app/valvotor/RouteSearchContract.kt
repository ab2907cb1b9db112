/*
 * The trip planner's store takes SearchOption intents, publishes SearchState, and declares Nothing
 * as its label type, so it emits no labels.
 */
package app.valvotor

import app.settings.model.RoutePriority
import com.arkivanov.mvikotlin.core.store.Store

/** The trip planner's search options: cheap / optimal / fast, transfers, transport filter. */
interface RouteSearchContract : Store<RouteSearchContract.SearchOption, RouteSearchContract.SearchState, Nothing> {

    /** transports null means every transport; transportMap gives the city's transport names by id. */
    data class SearchState(
        val type: RoutePriority = RoutePriority.FAST,
        val transfers: Boolean = false,
        val transports: List<Int>? = null,
        val transportMap: Map<Int, String> = emptyMap(),
    )

    sealed interface SearchOption {
        /**
         * Carries the same nullable list type as SearchState.transports.
         */
        data class TransportOption(val transports: List<Int>?) : SearchOption

        /**
         * Data classes and data objects compare by value, so two options with equal contents are
         * equal.
         */
        data class TypeOption(val type: RoutePriority) : SearchOption

        /** Turns transfers on or off. */
        data object TransfersOption : SearchOption
    }
}
