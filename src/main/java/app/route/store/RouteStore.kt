/*
 * A read-only store: it takes no intents and publishes no labels, only the arrivals state.
 */
package app.route.store

import app.geo.Timing
import com.arkivanov.mvikotlin.core.store.Store

/** The live arrivals of the route's vehicles at the stops of the direction [State.stopId]. */
interface RouteStore : Store<Nothing, RouteStore.State, Nothing> {
    data class State(val stopId: Int? = null, val arrivals: List<Arrival>? = null)

    /**
     * The arrival time and the vehicle may each be absent.
     */
    data class Arrival(val stopId: Int, val arrival: Timing?, val vehicle: Vehicle?)

    /** The vehicle: [id] its place in the arrivals, [name] its number. */
    data class Vehicle(val id: Int, val name: String, val handicapped: Boolean)
}
