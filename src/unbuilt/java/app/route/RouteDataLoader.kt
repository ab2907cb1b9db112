package app.route

import app.api.ApiService
import app.geo.Coordinate
import app.geo.Distance
import app.geo.Polyline
import app.pages2.ItemStore
import app.route5.RouteSchema
import app.route5.findNextTrip
import app.route5.loadPolyline
import app.route5.trips
import app.schedule2.CalendarUtils
import app.schema.SchemaTrip
import app.schema.findStopByIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteDataLoader(
    private val json: ApiService,
    private val routeLocal: ItemStore
) {

    /**
     * Failures anywhere in loading, including getOrThrow, come back as a failed Result instead of
     * being thrown.
     */
    suspend fun loadRoute(routeId: Int): Result<RoutePlanner> = runCatching {
        withContext(Dispatchers.Default) {
            val data = routeLocal.getDatabase(routeId).getOrThrow()
            val schema = CalendarUtils.loadLanguage(data, json)
            val polyline = schema.loadPolyline(true)
            // Each trip gets only its own stretch of the shared polyline, so segment indexes
            // restart at zero per trip.
            val segmentsByTrip = schema.trips().map { trip ->
                val sliced = sliceRoute(polyline, schema, trip)
                trip.id to createSegments(trip, sliced.points)
            }
            // A repeated trip id keeps the last trip's segments.
            RoutePlanner(mapOf(*segmentsByTrip.toTypedArray()))
        }
    }

    private fun createSegments(trip: SchemaTrip, data: List<Coordinate>): List<PackageInfo> {
        var sumDistance: Distance = Distance.zero
        return data.mapIndexed { i, coordinate ->
            val nearestStop = trip.findStopByIndex(trip.startIndex + i)
            // Distance is cumulative from the slice start and zero at the first point; gaps of 10
            // and 20 give 0, 10 and 30.
            if (i != 0) sumDistance += Coordinate.distance(data[i - 1], coordinate)
            PackageInfo(nearestStop?.id, trip.id, i, coordinate, sumDistance)
        }
    }

    // Part of the route from this trip's start up to the next trip's start, or to the route's end
    private fun sliceRoute(route: Polyline, schema: RouteSchema, trip: SchemaTrip): Polyline {
        return route.slice(trip.startIndex, schema.findNextTrip(trip)?.startIndex ?: route.size)
    }
}
