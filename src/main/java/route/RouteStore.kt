/*
 * Declares the route store's shape. Every part of State starts null and is filled as the route's
 * data arrives. RouteRemoteStore adds the two intents that start and stop following that data.
 */
package route

import app.content.ContentItem
import app.content.Icon
import app.data.City
import app.geo.Coordinate
import app.schedule.Schedule
import app.transit3.Timetable
import app.usage.UsageState
import com.arkivanov.mvikotlin.core.store.Store
import java.time.DayOfWeek

/**
 * The route's store (route.RouteRemoteStoreFactory): the route of the city's data, its card, its
 * summary and its trips (one per direction: the line on the map and the stops in order).
 */
interface RouteStore : Store<RouteRemoteStore.Intent, RouteStore.State, Nothing> {
    data class State(
        val city: City? = null,
        val header: Header? = null,
        val general: General? = null,
        val trips: List<Trip>? = null,
        /** Below the city's zoom bound only the route's first, last and selected stops stay on the map. */
        val mapConfig: MapConfig? = null,
        val calendar: Calendar? = null,
    )

    /**
     * gps and schedule come from the route's gps and sch columns, and routeDesc is null when the
     * description is blank.
     */
    data class Header(
        val icon: Icon,
        val gps: Boolean,
        val schedule: Boolean,
        val route: ContentItem.Route,
        val routeDesc: String?,
        val transport: String,
    )

    /**
     * price is Count, Free or Unknown, derived from the route's price. start and finish are the
     * first and last stop names of direction 0, and company is null when blank.
     */
    data class General(
        val price: UsageState,
        val interval: String,
        val distance: Double,
        val start: String?,
        val finish: String?,
        val workingDays: List<DayOfWeek>,
        val workingHours: String,
        val company: String?,
        /** The city's data has no operator's phone. */
        val companyPhone: String? = null,
    )

    /**
     * line is this trip's stretch of the route's polyline, running from its start index to where
     * the next trip starts.
     */
    data class Trip(val direction: Int, val line: List<Coordinate>, val stops: List<TripStop>)

    data class TripStop(val stopId: Int, val name: String, val position: Coordinate)

    /**
     * The route's timetable: whether it runs at a moment and its next departures ([timetable]),
     * and its calendars ([exceptions]) for the rule that sends a stop's press to the timetable.
     */
    data class Calendar(val timetable: Timetable, val exceptions: List<Schedule>)

    /**
     * stopsZoom is the city's zoom bound converted to a Float.
     */
    data class MapConfig(val stopsZoom: Float)
}

/** The route's store as the route feature drives it: loading while the screen is resumed. */
interface RouteRemoteStore : RouteStore {
    sealed interface Intent {
        data object OnResume : Intent

        data object OnPause : Intent
    }
}
