/*
 * Derives from a route's schema the directions that serve a stop, and the last stop of each
 * direction.
 */
package app.route

import app.route5.Schema
import app.route5.TripStop
import app.schema.SchemaTrip

/** One direction of a route at a stop, and the stop it runs to. */
class RouteDirection(val id: Int, val lastStopId: Int)

/**
 * The directions whose trips pass the stop [stopId], one per direction. A trip of a circular route
 * that comes back to where it started runs to the stop before that.
 */
@Suppress("UNCHECKED_CAST")
fun Schema.directions(stopId: Int, isCircular: Boolean): List<RouteDirection> =
    (trips as List<SchemaTrip>)
        .filter { trip -> (trip.stops as List<TripStop>).any { it.stopId == stopId } }
        .distinctBy { it.direction }
        .map { trip ->
            val stops = (trip.stops as List<TripStop>).map { it.stopId }
            // For a circular trip through stops 5, 8, 9, 5 the last stop is 9; other trips use
            // their final stop. The size check keeps a one-stop trip from reading index -1.
            val last = if (isCircular && stops.size > 1 && stops.last() == stops.first()) stops[stops.size - 2] else stops.last()
            RouteDirection(trip.direction, last)
        }
