/*
 * Gives the repositories and row types one shared set of extension members. These cover a typed
 * key and an order for each favourite, copy overloads for renaming or reordering, id lookups, and
 * per-kind getAll, reorder, remove and rename calls. Each call forwards to the repository's own
 * method and returns its Result. reorder resolves every id to its row, then writes the rows back
 * in the given order. An empty id lookup answers with an empty list without calling the
 * repository.
 */
package app.di2

import app.compile.LocationStore
import app.data.FavoritePlace
import app.data.FavoriteRoute
import app.data.FavoriteSchedule
import app.data.FavoriteStop
import app.data.FavoriteWay
import app.data.Route
import app.data.Stop
import app.data.Transport
import app.geo.NamedLocation
import app.model.id.FavoriteId
import app.model.id.FavoritePlaceId
import app.model.id.FavoriteRouteId
import app.model.id.FavoriteScheduleId
import app.model.id.FavoriteStopId
import app.model.id.TrackRecord
import app.model.transport.TransportKey
import app.pages2.BatchPageRepository
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.registry.FieldRegistry
import app.registry.Mappers
import app.shortcuts.ShortcutGateway
import app.sync3.SyncLocalRepository
import app.sync3.SyncRepository2
import app.sync3.SyncRepository3
import app.sync3.SyncStore
import dev.icerock.moko.resources.StringResource

// TripScreenModel's calls under the names of the built repositories and rows (app/pages2, app/sync3,
// app/data). A favourite's order is its user index.

/** The key of this row: its id, typed. */
val FavoriteId.id: String get() = value
/**
 * Each kind wraps its string id through its own FavoriteId factory.
 */
val FavoritePlace.key: FavoriteId get() = FavoritePlaceId.of(id)
val FavoriteWay.key: FavoriteId get() = TrackRecord.of(id)

val FavoritePlace.order: Int? get() = userIndex
val FavoriteStop.order: Int? get() = userIndex
val FavoriteRoute.order: Int? get() = userIndex
val FavoriteSchedule.order: Int? get() = userIndex
val FavoriteWay.order: Int? get() = userIndex

/**
 * The body passes all five fields positionally, which selects the row's own copy rather than this
 * two-argument overload. Any field not given keeps its current value.
 */
fun FavoritePlace.copy(name: String = this.name, order: Int? = userIndex): FavoritePlace = copy(id, cityId, location, name, order)
fun FavoriteWay.copy(name: String = this.name, order: Int? = userIndex): FavoriteWay = copy(id, cityId, start, finish, name, order)

/** The route's long name (its description in the city db). */
val Route.longName: String get() = shortDesc

/**
 * Only the static type changes. Because the element type is erased, a non-Int entry surfaces as a
 * ClassCastException only when it is read.
 */
@Suppress("UNCHECKED_CAST")
val Stop.routeIds: List<Int> get() = routes as List<Int>

/** The title of a transport kind, as the lists show it before its routes. */
val TransportKey.title: StringResource? get() = Mappers.forTransport(FieldRegistry.INSTANCE, this)

// The city's rows by id; SQL takes no empty IN list, so no ids asks nothing.
suspend fun ItemStore.getByIds(ids: List<Int>): Result<List<Route>> =
    if (ids.isEmpty()) Result.success(emptyList()) else getByIds(ids.map { it.toLong() as Long? })
/**
 * Uses the same empty guard; ids are widened to Long, so [3, 7] is passed to insertAll as [3L,
 * 7L].
 */
suspend fun PageRepository.getByIds(ids: List<Int>): Result<List<Stop>> =
    if (ids.isEmpty()) Result.success(emptyList()) else insertAll(ids.map { it.toLong() })
/**
 * Here the Int ids are passed through unchanged.
 */
suspend fun BatchPageRepository.getByIds(ids: List<Int>): Result<List<Transport>> =
    if (ids.isEmpty()) Result.success(emptyList()) else insertAll(ids)

// The city's favourites of each kind.
suspend fun SyncStore.getAll(cityId: Int): Result<List<FavoritePlace>> = loadPage(cityId)
suspend fun SyncRepository3.getAll(cityId: Int): Result<List<FavoriteStop>> = fetchItemById(cityId)
suspend fun app.sync3.PageRepository.getAll(cityId: Int): Result<List<FavoriteRoute>> = fetchPage(cityId)
suspend fun SyncRepository2.getAll(cityId: Int): Result<List<FavoriteSchedule>> = load(cityId)
/**
 * The cast sits inside map, so it touches only a successful Result; a failure passes through
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
suspend fun SyncLocalRepository.getAll(cityId: Int): Result<List<FavoriteWay>> = entryAt(cityId).map { it as List<FavoriteWay> }

// The favourites listed take their position in the list as their order.
suspend fun SyncStore.reorder(ids: List<FavoritePlaceId>): Result<Unit> =
    runCatching { ids.mapNotNull { fetchByName(it.value).getOrThrow() } }.mapCatching { replaceAll(it).getOrThrow() }
/**
 * getOrThrow inside runCatching turns the first failed lookup into the returned failure, and
 * mapCatching does the same for the write. Nothing is written unless every lookup succeeded. Stops
 * use map and insertAll, where the other kinds use mapNotNull and a replace call.
 */
suspend fun SyncRepository3.reorder(ids: List<FavoriteStopId>): Result<Unit> =
    runCatching { ids.map { fetchRecord(it.value).getOrThrow() } }.mapCatching { insertAll(it).getOrThrow() }
/**
 * mapNotNull drops ids whose lookup yields null, so ids [a, b, c] with b absent are written as [a,
 * c].
 */
suspend fun app.sync3.PageRepository.reorder(ids: List<FavoriteRouteId>): Result<Unit> =
    runCatching { ids.mapNotNull { countPages(it.value).getOrThrow() } }.mapCatching { replaceAll(it).getOrThrow() }
suspend fun SyncRepository2.reorder(ids: List<FavoriteScheduleId>): Result<Unit> =
    runCatching { ids.mapNotNull { fetch(it.value).getOrThrow() } }.mapCatching { replaceAll(it).getOrThrow() }
suspend fun SyncLocalRepository.reorder(ids: List<TrackRecord>): Result<Unit> =
    runCatching { ids.mapNotNull { countEntries(it.value).getOrThrow() } }.mapCatching { replaceEntries(it).getOrThrow() }

suspend fun SyncStore.remove(id: String): Result<Unit> = deleteByName(id)
suspend fun SyncRepository3.remove(id: String): Result<Unit> = deleteItem(id)
suspend fun app.sync3.PageRepository.remove(id: String): Result<Unit> = invalidate(id)
suspend fun SyncLocalRepository.remove(id: String): Result<Unit> = removeEntry(id)

suspend fun SyncStore.rename(id: String, name: String): Result<Unit> = updateField(id, name)
suspend fun SyncRepository3.rename(id: String, name: String): Result<Unit> = renameItem(id, name)
suspend fun SyncLocalRepository.rename(id: String, name: String): Result<Unit> = updateEntry(id, name)

/** Both ends of a trip to plan, kept for the planner's screen. */
suspend fun LocationStore.setRange(start: NamedLocation?, finish: NamedLocation?) = saveLocations(start, finish)

/** Disables the pinned shortcut [id], which then shows [message]. */
suspend fun ShortcutGateway.disableShortcut(id: String, message: String) = disableShortcuts(id, message)
