/*
 * Helpers on Schema that filter and search its trips, with polyline decoding and stop lookups run
 * on Dispatchers.IO.
 */
package app.route5

import app.geo.Polyline
import app.geo.Polyline.Companion.exclude
import app.schema.SchemaTrip
import app.schema.SchemaTripUtilsKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Schema.loadFiltered(noBgMap: Boolean) =
    withContext(Dispatchers.IO) {
        val polyline = Polyline.decode(line)
        if (noBgMap) {
            return@withContext polyline
        }
        // Drops the points of every stop served by the route's trips
        polyline.points.exclude(trips().map { it.stops }.flatten().map { s -> (s as TripStop).index })
    }

suspend fun Schema.loadItems(positionId: Int, strict: Boolean) =
    withContext(Dispatchers.IO) {
        // Only trips with direction 0 or 1 are searched, and trips for which findStop yields null
        // are left out.
        filterByDirections(0, 1).mapNotNull {
            SchemaTripUtilsKt.findStop(it, positionId, strict)
        }
    }

fun Schema.findNext(current: SchemaTrip) =
    trips().firstOrNull { it != current && it.startIndex > current.startIndex }

fun Schema.filterByDirections(vararg directions: Int): List<SchemaTrip> =
    trips().filter { directions.contains(it.direction) }

// The schema's trips, typed.
@Suppress("UNCHECKED_CAST")
private fun Schema.trips(): List<SchemaTrip> = trips as List<SchemaTrip>
