/*
 * Converts the local favorites tables to and from a flat list of SyncRemote.Favorite records, each
 * with a type tag, name, encoded value string and index. fetchAll reads the five tables in
 * parallel and encodes each row through a to*Item extension. replaceAll empties all five tables,
 * then decodes each record through insertItem and a type-specific insert method. The value formats
 * written by the encoders must match what the insert methods parse, or those items are skipped on
 * the way back in.
 */
package app.sync

import app.data.FavoritePlace
import app.data.FavoriteRoute
import app.data.FavoriteSchedule
import app.data.FavoriteStop
import app.data.FavoriteWay
import app.geo.Coordinate
import app.geo.PlaceKind
import app.model.id.FavoritePlaceId
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId
import app.model.id.TrackRecord
import app.schedule2.PlaceLabels
import app.sync3.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class OfflineSync(
    private val database: AppDatabase
) {

    /**
     * The five reads run as concurrent async children on Dispatchers.Default and are joined in
     * fixed order: places, stops, routes, schedules, ways. A failure in any read cancels the
     * others and propagates to the caller.
     */
    suspend fun fetchAll(): List<SyncRemote.Favorite> = withContext(Dispatchers.Default) {
        coroutineScope {
            val places = async { readPlaces() }
            val stops = async { readStops() }
            val routes = async { readRoutes() }
            val schedules = async { readSchedules() }
            val ways = async { readWays() }
            places.await() + stops.await() + routes.await() + schedules.await() + ways.await()
        }
    }

    /**
     * Every table is emptied before any insert, so afterwards the tables hold only what items
     * supplies. An item that fails to decode is dropped rather than kept from the old data.
     */
    fun replaceAll(items: List<SyncRemote.Favorite>) {
        database.favoritePlaceQueries.deleteAll()
        database.favoriteStopQueries.deleteAll()
        database.favoriteRouteQueries.deleteAll()
        database.favoriteScheduleQueries.deleteAll()
        database.favoriteWayQueries.deleteAll()
        items.forEach { insertItem(it) }
    }

    private fun readPlaces(): List<SyncRemote.Favorite> =
        database.favoritePlaceQueries.selectAll().executeAsList().map { it.toPlaceItem() }

    private fun readStops(): List<SyncRemote.Favorite> =
        database.favoriteStopQueries.getAllStops().executeAsList().map { it.toStopItem() }

    private fun readRoutes(): List<SyncRemote.Favorite> =
        database.favoriteRouteQueries.listRoutes().executeAsList().map { it.toRouteItem() }

    private fun readSchedules(): List<SyncRemote.Favorite> =
        database.favoriteScheduleQueries.list().executeAsList().map { it.toScheduleItem() }

    private fun readWays(): List<SyncRemote.Favorite> =
        database.favoriteWayQueries.getAll().executeAsList().map { it.toWayItem() }

    // Items that fail to parse or insert are skipped; unknown types are ignored.
    private fun insertItem(item: SyncRemote.Favorite) {
        // The Result from each insert method is discarded, so a failed item leaves no trace.
        when (item.type) {
            "places" -> insertPlace(item)
            "stops" -> insertStop(item)
            "routes" -> insertRoute(item)
            "schedules" -> insertSchedule(item)
            "ways" -> insertWay(item)
        }
    }

    private fun insertPlace(item: SyncRemote.Favorite): Result<Unit> = runCatching {
        // The value is "lat:lon". For example, "55.75:37.61" splits into ["55.75", "37.61"]. A
        // missing part or non-numeric text throws, and runCatching turns that into a failure.
        val parts = item.value.split(':')
        val coord = Coordinate(parts[0].toDouble(), parts[1].toDouble())
        // Home and work places are marked by a prefix on the synced name.
        val kind = when {
            item.name.startsWith("__home__:") -> PlaceKind.HOME
            item.name.startsWith("__work__:") -> PlaceKind.WORK
            else -> PlaceKind.DEFAULT
        }
        database.favoritePlaceQueries.insert(
            FavoritePlace(
                FavoritePlaceId.create(item.cityId, coord, kind),
                item.cityId,
                coord,
                when (kind) {
                    // Only the marker is stripped; for example, "__home__:Gym" is stored with kind
                    // HOME and name "Gym".
                    PlaceKind.HOME -> item.name.removePrefix("__home__:")
                    PlaceKind.WORK -> item.name.removePrefix("__work__:")
                    PlaceKind.DEFAULT -> item.name
                },
                item.index,
                null
            )
        )
    }

    private fun insertStop(item: SyncRemote.Favorite): Result<Unit> = runCatching {
        // A non-integer value makes toInt throw, so the stop is skipped.
        val stopId = item.value.toInt()
        database.favoriteStopQueries.insertOrReplaceStop(
            FavoriteStop(
                FavoriteStopId.companion.ofStop(item.cityId, stopId),
                stopId,
                item.cityId,
                item.name,
                item.index,
                null
            )
        )
    }

    private fun insertRoute(item: SyncRemote.Favorite): Result<Unit> = runCatching {
        // Same integer-only rule as stops; the value holds just the route id.
        val routeId = item.value.toInt()
        database.favoriteRouteQueries.insertRoute(
            FavoriteRoute(
                FavoriteRouteId.companion.ofRoute(item.cityId, routeId),
                routeId,
                item.cityId,
                item.name,
                item.index,
                null
            )
        )
    }

    private fun insertSchedule(item: SyncRemote.Favorite): Result<Unit> = runCatching {
        // The value is "routeId,direction,stopId". For example, "12,0,345" gives route 12,
        // direction 0 and stop 345. Note that the FavoriteSchedule constructor takes stopId before
        // direction.
        val parts = item.value.split(',').map { it.toInt() }
        val routeId = parts[0]
        val direction = parts[1]
        val stopId = parts[2]
        database.favoriteScheduleQueries.insert(
            FavoriteSchedule(
                FavoriteScheduleId.companion.ofSchedule(item.cityId, routeId, direction, stopId),
                item.cityId,
                routeId,
                stopId,
                direction,
                item.name,
                item.index,
                null
            )
        )
    }

    private fun insertWay(item: SyncRemote.Favorite): Result<Unit> = runCatching {
        val parts = item.value.split(',')
        // The value is "lat:lon,lat:lon", with the start pair first and the finish pair second.
        // Either pair must have both numbers, or the whole way is skipped.
        val start = parts[0].split(':').let { Coordinate(it[0].toDouble(), it[1].toDouble()) }
        val finish = parts[1].split(':').let { Coordinate(it[0].toDouble(), it[1].toDouble()) }
        database.favoriteWayQueries.insert(
            FavoriteWay(
                TrackRecord.companion.ofStops(item.cityId, start, finish),
                item.cityId,
                start,
                finish,
                item.name,
                item.index,
                null
            )
        )
    }

    /**
     * Unlike the other encoders, the name comes from PlaceLabels.prefixedName. That name must
     * carry the "__home__:" or "__work__:" prefix for insertPlace to restore the HOME or WORK
     * kind.
     */
    private fun FavoritePlace.toPlaceItem() = SyncRemote.Favorite(
        cityId = cityId,
        type = "places",
        name = PlaceLabels.prefixedName(this),
        value = "${location.lat}:${location.lon}",
        index = userIndex
    )

    private fun FavoriteStop.toStopItem() = SyncRemote.Favorite(
        cityId = cityId,
        type = "stops",
        name = name,
        value = stopId.toString(),
        index = userIndex
    )

    private fun FavoriteRoute.toRouteItem() = SyncRemote.Favorite(
        cityId = cityId,
        type = "routes",
        name = name,
        value = routeId.toString(),
        index = userIndex
    )

    /**
     * The comma order route, direction, stop must stay in step with the indices read in
     * insertSchedule.
     */
    private fun FavoriteSchedule.toScheduleItem() = SyncRemote.Favorite(
        cityId = cityId,
        type = "schedules",
        name = name,
        value = "$routeId,$direction,$stopId",
        index = userIndex
    )

    /**
     * Produces the two colon-separated pairs that insertWay splits, first on the comma and then on
     * the colons.
     */
    private fun FavoriteWay.toWayItem() = SyncRemote.Favorite(
        cityId = cityId,
        type = "ways",
        name = name,
        value = "${start.lat}:${start.lon},${finish.lat}:${finish.lon}",
        index = userIndex
    )
}
