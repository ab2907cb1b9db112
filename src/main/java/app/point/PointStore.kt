/*
 * An MVIKotlin store without state: it takes the single Command Refresh and publishes Picked,
 * carrying a Coordinate, as its only label.
 */
package app.point

import app.geo.Coordinate
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Store of the point picker: Refresh asks for the map's camera centre, which comes back as Picked.
 */
interface PointStore : Store<PointStore.Command, Unit, PointStore.Event> {
    sealed interface Command {
        data object Refresh : Command
    }

    sealed interface Event {
        data class Picked(val result: Coordinate) : Event
    }
}
