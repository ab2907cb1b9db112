/*
 * Describes what a direction's stop list offers its view: the stopId, an observable ScreenState of
 * items, and selectItem for reporting a chosen stop. Each Item pairs a stop with its Selection on
 * the line, an optional Status and an optional Route for the coming vehicle. Status is either a
 * live Time or a timetable Date.
 */
package app.departures.ui

import app.icon.Icon
import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/**
 * A direction's stops with their arrivals, as [StopDeparturesComponent] gives them: the stops in
 * order, each with its place on the line, its next arrival and the coming vehicle.
 */
interface StopArrivalContract {
    /** The direction this list is of. */
    val stopId: Int

    val state: Value<ScreenState>

    fun selectItem(item: Int)

    data class ScreenState(val items: List<Item> = emptyList())

    data class Item(
        val stopId: Int,
        val name: String,
        val typeStop: Selection,
        val status: Status?,
        val notice: Route?,
    )

    /** The stop's place on the line: whether it has stops before and after it, and the line's edge icon. */
    data class Selection(val hasPrevious: Boolean, val hasNext: Boolean, val icon: ImageResource?, val selected: Boolean)

    /**
     * Status is sealed, so a when over it covers Time and Date with no else branch; both carry the
     * label shown.
     */
    sealed interface Status {
        val label: String

        /** A live arrival. */
        data class Time(override val label: String, val inMinutes: Boolean, val indicator: Boolean) : Status

        /** A departure from the timetable. */
        data class Date(override val label: String, val inMinutes: Boolean, val tomorrow: Boolean) : Status
    }

    /** The coming vehicle. */
    data class Route(val routeIcon: Icon, val routeId: Int, val routeName: String?)
}
