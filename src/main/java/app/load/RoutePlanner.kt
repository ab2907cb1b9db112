/*
 * Declares the planner's contract as an MVIKotlin Store typed by Action, State and Event. Actions
 * change the two ends and the selection. State holds the ends, the latest search Result and
 * whether the route is a favourite. A Success lists candidate Ways, each made of Transport legs,
 * and OpenSearch is the store's only one-off output.
 */
package app.load

import app.content.ContentItem
import app.content.Icon
import app.data.Stop
import app.geo.NamedLocation
import app.model.transport.TransportKey
import app.overlay.PolylineOptions
import app.settings.model.RoutePriority
import app.usage.UsageState
import com.arkivanov.mvikotlin.core.store.Store
import kotlin.time.Duration

/**
 * Nested types for a route planner: what can be searched, the actions it accepts, the results a
 * search yields, the state it exposes, and the transport legs and ways of a found route.
 */
interface RoutePlanner : Store<RoutePlanner.Action, RoutePlanner.State, RoutePlanner.Event> {

    sealed interface Event {
        data object OpenSearch : Event
    }

    /**
     * Data objects compare equal to themselves, so sending the same object action twice gives two
     * equal values.
     */
    sealed interface Action {
        data object Deselect : Action

        data object Favorite : Action

        data class Finish(val point: NamedLocation) : Action

        data object Research : Action

        data class Select(val id: String) : Action

        /** routeId is not range-checked, so zero and negative values are accepted. */
        data class SelectRoute(val id: String, val routeId: Int) : Action

        /** Swapping the ends gives a different action. */
        data class Set(val start: NamedLocation, val finish: NamedLocation) : Action

        data class Start(val point: NamedLocation) : Action

        data object Switch : Action
    }

    sealed interface Result {
        /** The message may be null, unlike every other field in Result. */
        data class Error(val message: String?) : Result

        /** A search still running. */
        data object Progress : Result

        /**
         * type records which RoutePriority the items were found for; an empty items list is still
         * a Success, not an Error.
         */
        data class Success(val type: RoutePriority, val items: List<Way>) : Result
    }

    /** start, finish and search may each be null; a change is made through copy. */
    data class State(
        val start: NamedLocation? = null,
        val finish: NamedLocation? = null,
        val search: Result? = null,
        val inFavorite: Boolean = false,
    )

    /** A leg of a way: every leg has a time and a distance (metres). */
    sealed class Transport {
        /**
         * Way keeps its own totals beside these legs; nothing here checks that its time and
         * distance equal their sums.
         */
        abstract val time: Duration
        abstract val distance: Double

        /**
         * A walking leg carries only its time and distance, with no route, stops or line.
         */
        data class Foot(override val time: Duration, override val distance: Double) : Transport()

        /** routeNumber is the only reference that may be null. */
        data class Route(
            override val time: Duration,
            override val distance: Double,
            val routeId: Int,
            val routeIcon: Icon,
            val routeNumber: ContentItem.Route?,
            val routePrice: UsageState,
            val transportKey: TransportKey,
            val stops: List<Stop>,
            val line: Pair<String, PolylineOptions>,
            val expand: Boolean,
        ) : Transport()
    }

    /** One candidate way between start and finish. */
    data class Way(
        val id: String,
        val cost: Double,
        val time: Duration,
        val distance: Double,
        val select: SelectMode,
        val transfer: List<Transport>,
    )

    /** Selection state of a way. */
    enum class SelectMode {
        /**
         * Three states instead of a Boolean, so a way can be previewed without being selected.
         */
        NONE,
        PREVIEW,
        SELECT,
    }
}
