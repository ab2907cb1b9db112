package app.route5

import app.geo.Polyline
import app.schema.SchemaTrip
import app.schema.findStop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the route polyline off the main thread; with noBgMap the full polyline is returned,
 * otherwise points at served stops are removed.
 */
suspend fun Route.loadFiltered(noBgMap: Boolean) =
    withContext(Dispatchers.IO) {
        val polyline = Polyline.decode(encodedPolyline())
        if (noBgMap) {
            return@withContext polyline
        }
        // Drops the points of every stop served by the route's trips
        Polyline.exclude(polyline, trips().map { it.stops }.flatten().map { s -> s.id })
    }

suspend fun Route.loadItems(positionId: Int, strict: Boolean) =
    withContext(Dispatchers.IO) {
        // Only trips in direction 0 or 1 are searched; trips with no matching stop are dropped.
        filterByDirections(0, 1).mapNotNull {
            it.findStop(positionId, strict)
        }
    }

/**
 * Picks the first later-starting trip in list order, which need not be the nearest one.
 */
fun Route.findNext(current: SchemaTrip) =
    trips().firstOrNull { it != current && it.startIndex > current.startIndex }

fun Route.filterByDirections(vararg directions: Int): List<SchemaTrip> =
    trips().filter { directions.contains(it.direction) }
