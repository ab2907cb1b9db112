/*
 * Declares a read-only store that the departures page observes. Its State snapshot holds the
 * route's icon, each direction's ordered stops and an optional calendar of exceptions, working
 * days and running hours. Intents and labels are typed Nothing, so the store can be read and
 * observed but never sent anything.
 */
package app.departures.ui

import app.data.City
import app.geo.Timing
import app.icon.Icon
import app.route.store.RouteStore
import app.calendar.CalendarEncrypt
import app.settings.model.TimeFormat
import com.arkivanov.mvikotlin.core.store.Store
import java.time.DayOfWeek

/** The route as [StopDeparturesComponent] reads it: its directions' stops, its calendars, the city and the time format. */
interface DeparturesStore : Store<Nothing, DeparturesStore.State, Nothing> {
    /**
     * With the defaults, every field except timeFormat is null; timeFormat starts as RELATIVE.
     */
    data class State(
        val city: City? = null,
        val route: Route? = null,
        val timeFormat: TimeFormat = TimeFormat.RELATIVE,
        val directions: List<Direction>? = null,
        val calendar: Calendar? = null,
    )

    data class Route(val icon: Icon)

    data class Direction(val id: Int, val stops: List<TripStop>)

    data class TripStop(val stopId: Int, val name: String, val arrival: Timing? = null, val vehicle: RouteStore.Vehicle? = null)

    /** The route's calendars ([exceptions]), its working days and the hours of the day it runs through. */
    data class Calendar(val exceptions: List<CalendarEncrypt>, val days: List<DayOfWeek>, val hours: Set<Int>?)
}
