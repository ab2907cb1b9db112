/*
 * Loads a stored route by id, decodes its JSON schema and encoded polyline, cuts the line into one
 * slice per trip, and turns each slice into route points carrying a running distance. The
 * resulting lists, keyed by trip id, build a RoutePlanner. All work runs on the Default
 * dispatcher, and any exception ends up as a failed Result rather than being thrown.
 */
package app.route

import app.geo.Coordinate
import app.geo.Distance
import app.geo.Polyline
import app.pages2.ItemStore
import app.route5.Schema
import app.schema.SchemaTrip
import app.schema.SchemaTripUtilsKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import route.RoutePoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteDataLoader(
    private val json: Json,
    private val routeLocal: ItemStore
) {

    suspend fun loadRoute(routeId: Int): Result<RoutePlanner> = runCatching {
        withContext(Dispatchers.Default) {
            // getOrThrow rethrows a load failure and the non-null assertion throws on a missing
            // item; runCatching turns both into a failed Result.
            val data = routeLocal.loadItem(routeId).getOrThrow()!!
            @Suppress("UNCHECKED_CAST")
            val schema = json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, data.schema)
            val polyline = Polyline.decode(schema.line)
            val segmentsByTrip = (schema.trips as List<SchemaTrip>).map { trip ->
                val sliced = sliceRoute(polyline, schema, trip)
                trip.id to createSegments(trip, sliced.points)
            }
            // If two trips share an id, mapOf keeps the later one.
            RoutePlanner(mapOf(*segmentsByTrip.toTypedArray()))
        }
    }

    private fun createSegments(trip: SchemaTrip, data: List<Coordinate>): List<RoutePoint> {
        // The sum starts at Distance.getZero() and grows by each hop, so points spaced 100 and 50
        // apart get sums of zero, zero plus 100, and zero plus 150.
        var sumDistance: Double = Distance.getZero()
        return data.mapIndexed { i, coordinate ->
            val nearestStop = SchemaTripUtilsKt.findStopByIndex(trip, trip.startIndex + i)
            if (i != 0) sumDistance += Coordinate.Companion(null).distanceTo(data[i - 1], coordinate)
            RoutePoint(nearestStop?.stopId, trip.id, i, coordinate, sumDistance)
        }
    }

    // Part of the route from this trip's start up to the next trip's start, or to the route's end
    private fun sliceRoute(route: Polyline, schema: Schema, trip: SchemaTrip): Polyline {
        // The end is the first later-starting trip in list order, so it is the next trip only when
        // trips are sorted by startIndex. For example, with starts 0, 40 and 90 on a 120-point
        // line, the trip at 40 gets slice(40, 90) and the trip at 90 gets slice(90, 120).
        return route.slice(trip.startIndex, (schema.trips as List<SchemaTrip>).firstOrNull { it != trip && it.startIndex > trip.startIndex }?.startIndex ?: route.size)
    }
}
