/*
 * Builds the store behind the favorites screen for one map, holding five favorite sections
 * (places, stops, routes, schedules, ways) plus a search query in FavoriteState. At start the
 * bootstrapper sends a single Unit action, and EventsProcessor loads each section from its
 * favorite repository, joins it with stop, route and transport data, and dispatches one Msg per
 * section. Remove, rename and reorder intents first call a repository and dispatch a Msg only when
 * that call succeeds. FavoriteReducer then folds the Msg into a copied state, and the two
 * constructor callbacks open other screens on the main dispatcher.
 */
package app.di2

import app.callback.BaseProcessor
import app.compile.LocationStore
import app.compile.NearbyCenterStore
import app.data.FavoritePlace
import app.data.FavoriteWay
import app.data.Route
import app.data.Transport
import app.data.repository.RouteRepository
import app.data.repository.StopRepository
import app.data.repository.TransportRepository
import app.di2.TransitModel.Action
import app.di2.FavoriteState
import app.di2.RouteItem
import app.di2.ScheduleItem
import app.di2.StopItem
import app.favorites.FavoriteKey
import app.favorites.PlaceKey
import app.favorites.RouteKey
import app.favorites.ScheduleKey
import app.favorites.StopKey
import app.favorites.WayKey
import app.favorites.repository.FavoritePlaceRepository
import app.favorites.repository.FavoriteRouteRepository
import app.favorites.repository.FavoriteScheduleRepository
import app.favorites.repository.FavoriteStopRepository
import app.favorites.repository.FavoriteWayRepository
import app.favorites.shortcuts.favoriteShortcut
import app.favorites.shortcuts.shortcutId
import app.geo.Coordinate
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.koin.cityScope
import app.mapping.routeColor
import app.mapping.transportType
import app.mapping.typeColor
import app.res.Images
import app.res.Strings
import app.res.routeImage
import app.res.typeImage
import app.shortcuts.ShortcutGateway
import app.text.StringProvider
import app.transport.TransportType
import app.ui.rows.Badge
import app.ui.rows.Icon
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import text.collation.NaturalOrderComparator

/**
 * mapId selects both the Koin scope and the rows every repository call reads, so one instance
 * serves exactly one map; openNearby and openCompile are only ever invoked on Dispatchers.Main.
 */
class TripScreenModel(
    private val mapId: Int,
    private val openNearby: () -> Unit,
    private val openCompile: () -> Unit
) : KoinScopeComponent {

    /**
     * Every injected dependency below is resolved lazily from this scope on first use, so the
     * scope built by cityScope for mapId must be usable before any of them is touched.
     */
    override val scope: Scope by cityScope(mapId)

    /**
     * All of these are lazy delegates, so none is resolved until the processor or create() first
     * reads it.
     */
    private val storeFactory: StoreFactory by inject()
    private val stringProvider: StringProvider by inject()
    private val shortcutGateway: ShortcutGateway by inject()
    private val stopRepository: StopRepository by inject()
    private val routeRepository: RouteRepository by inject()
    private val transportRepository: TransportRepository by inject()
    private val locationStore: LocationStore by inject()
    private val nearbyCenterStore: NearbyCenterStore by inject()
    private val favoriteStopRepository: FavoriteStopRepository by inject()
    private val favoritePlaceRepository: FavoritePlaceRepository by inject()
    private val favoriteRouteRepository: FavoriteRouteRepository by inject()
    private val favoriteScheduleRepository: FavoriteScheduleRepository by inject()
    private val favoriteWayRepository: FavoriteWayRepository by inject()

    /**
     * SimpleBootstrapper(Unit) emits one Unit action when the store starts, which reaches
     * executeAction and triggers loadAll; a fresh EventsProcessor is made per store, while the
     * stateless FavoriteReducer object is shared.
     */
    fun create(): TransitModel =
        object : TransitModel, Store<Action, TransitModel.State, Any> by storeFactory.create(
            initialState = FavoriteState(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { EventsProcessor() },
            reducer = FavoriteReducer
        ).toTransitModel() {}

    /**
     * Internal results passed from EventsProcessor to FavoriteReducer; the plural messages replace
     * a whole section, while Place, Remove, Rename and Reorder edit one section in place.
     */
    private sealed interface Msg {
        data class Place(val item: FavoritePlace) : Msg
        data class Places(val items: List<FavoritePlace>) : Msg
        data class Query(val value: String?) : Msg
        data class Remove(val favoriteId: FavoriteKey) : Msg
        data class Rename(val favoriteId: FavoriteKey, val name: String) : Msg
        data class Reorder(val type: MapObjectType, val ids: List<FavoriteKey>) : Msg
        data class Routes(val items: List<RouteItem>) : Msg
        data class Schedules(val items: List<ScheduleItem>) : Msg
        data class Stops(val items: List<StopItem>) : Msg
        data class Ways(val items: List<FavoriteWay>) : Msg
    }

    /**
     * Turns the bootstrap action and user intents into repository calls and Msg dispatches,
     * launching each one separately so a slow intent does not block the next.
     */
    private inner class EventsProcessor : BaseProcessor<Action, Unit, FavoriteState, Msg, Nothing>() {

        /**
         * The only action is the bootstrap Unit, so this runs once per store start.
         */
        override fun executeAction(action: Unit) {
            scope.launch { loadAll() }
        }

        override fun executeIntent(intent: Action) {
            scope.launch { handleIntent(intent) }
        }

        /**
         * Insert and Search change only state and touch no repository, and Shortcut only pushes a
         * dynamic shortcut without dispatching anything; every other branch may do I/O before it
         * dispatches.
         */
        private suspend fun handleIntent(intent: Action) {
            when (intent) {
                is Action.Insert -> dispatch(Msg.Place(intent.data))
                is Action.Search -> dispatch(Msg.Query(intent.query))
                is Action.Reorder -> reorderSection(intent)
                is Action.Nearby -> animateCamera(intent.center)
                is Action.Remove -> removeFavorite(intent.favoriteId)
                is Action.Rename -> renameFavorite(intent.favoriteId, intent.name)
                is Action.Shortcut -> shortcutGateway.pushDynamicShortcut(favoriteShortcut(intent.favoriteId, intent.name))
                is Action.CompileRange -> compileRange(intent.start, intent.finish)
            }
        }

        /**
         * The five loads run concurrently and each dispatches on its own, so sections can arrive
         * in any order; a load whose repository call fails returns early and leaves that section
         * as it was.
         */
        private suspend fun loadAll() = coroutineScope {
            launch { loadPlaces() }
            launch { loadRoutes() }
            launch { loadSchedules() }
            launch { loadStops() }
            launch { loadWays() }
        }

        /**
         * sortedBy on a nullable order puts entries with null order first, then ascending; the
         * same holds in every load below.
         */
        private suspend fun loadPlaces() {
            val places = favoritePlaceRepository.getAll(mapId).getOrNull()?.sortedBy { it.order } ?: return
            dispatch(Msg.Places(places))
        }

        /**
         * Three queries run in sequence (favorites, then their routes, then the distinct
         * transports of those routes), and a failure in any one of them drops the whole section.
         */
        private suspend fun loadRoutes() {
            val favorites = favoriteRouteRepository.getAll(mapId).getOrNull()?.sortedBy { it.order } ?: return
            val routes = routeRepository.getByIds(favorites.map { it.routeId }).getOrNull() ?: return
            val transports = transportRepository.getByIds(routes.map { it.transportId }.distinct()).getOrNull() ?: return
            // A favorite whose route or transport is absent from the fetched lists is skipped
            // rather than failing the section, and the output keeps the favorites' sorted order.
            val items = favorites.mapNotNull { favorite ->
                val route = routes.firstOrNull { it.id == favorite.routeId } ?: return@mapNotNull null
                val transport = transports.firstOrNull { it.id == route.transportId } ?: return@mapNotNull null
                val type = transport.transportType()
                // A route with its own image needs neither a generic icon nor a text badge.
                val image = Images.routeImage(mapId, favorite.routeId)
                val icon = if (image == null) Icon.Generic(Images.typeImage(type)) else Icon.Route(image)
                // Without an image, metro and train rows show the long name with no colour, while
                // other types show the short name coloured by the route, falling back to the type
                // colour when the route has none.
                val badge = if (image == null) {
                    when (type) {
                        TransportType.METRO, TransportType.TRAIN -> Badge.Text(route.longName, null)
                        else -> Badge.Text(route.name, route.routeColor() ?: transport.typeColor(type))
                    }
                } else {
                    null
                }
                // With no image, a bus row's subtitle is the transport name, whereas a metro or
                // train row repeats the long name already in its badge.
                val subtitle = if (image != null) {
                    null
                } else if (type != TransportType.METRO && type != TransportType.TRAIN) {
                    transport.name
                } else {
                    route.longName
                }
                RouteItem(
                    favorite.id,
                    favorite.routeId,
                    favorite.name,
                    route.gps,
                    route.sch,
                    icon,
                    badge,
                    subtitle,
                    favorite.order
                )
            }
            dispatch(Msg.Routes(items))
        }

        /**
         * Stops and routes are fetched from the favorites' own ids; a schedule is kept only when
         * its stop, route and transport are all found.
         */
        private suspend fun loadSchedules() {
            val favorites = favoriteScheduleRepository.getAll(mapId).getOrNull()?.sortedBy { it.order } ?: return
            val stops = stopRepository.getByIds(favorites.map { it.stopId }).getOrNull() ?: return
            val routes = routeRepository.getByIds(favorites.map { it.routeId }).getOrNull() ?: return
            val transports = transportRepository.getByIds(routes.map { it.transportId }).getOrNull() ?: return
            val items = favorites.mapNotNull { favorite ->
                val stop = stops.firstOrNull { it.id == favorite.stopId } ?: return@mapNotNull null
                val route = routes.firstOrNull { it.id == favorite.routeId } ?: return@mapNotNull null
                val transport = transports.firstOrNull { it.id == route.transportId } ?: return@mapNotNull null
                val type = transport.transportType()
                // Unlike route rows, schedule rows always use the generic type icon and a coloured
                // short-name badge, never a route image.
                ScheduleItem(
                    favorite.id,
                    favorite.stopId,
                    favorite.routeId,
                    favorite.direction,
                    route.gps,
                    route.sch,
                    Badge.Text(route.name, route.routeColor() ?: transport.typeColor(type)),
                    Icon.Generic(Images.typeImage(type)),
                    stop.name,
                    favorite.name,
                    favorite.order
                )
            }
            dispatch(Msg.Schedules(items))
        }

        /**
         * Routes are fetched once for all favorite stops together, from the flattened and
         * de-duplicated union of every stop's routeIds, then split per stop below.
         */
        private suspend fun loadStops() {
            val favorites = favoriteStopRepository.getAll(mapId).getOrNull()?.sortedBy { it.order } ?: return
            val stops = stopRepository.getByIds(favorites.map { it.stopId }).getOrNull() ?: return
            val routes = routeRepository.getByIds(stops.map { it.routeIds }.flatten().distinct()).getOrNull() ?: return
            val transports = transportRepository.getByIds(routes.map { it.transportId }.distinct()).getOrNull() ?: return
            val items = favorites.mapNotNull { favorite ->
                val stop = stops.firstOrNull { it.id == favorite.stopId } ?: return@mapNotNull null
                // Routes that a stop lists but the repository did not return are silently left out
                // of that stop's summary.
                val stopRoutes = routes.filter { stop.routeIds.contains(it.id) }
                val transportIds = stopRoutes.map { it.transportId }.distinct()
                val stopTransports = transports.filter { transportIds.contains(it.id) }
                StopItem(
                    favorite.id,
                    favorite.stopId,
                    favorite.name,
                    stop.location,
                    buildSummary(stopRoutes, stopTransports),
                    favorite.order
                )
            }
            dispatch(Msg.Stops(items))
        }

        private suspend fun loadWays() {
            val ways = favoriteWayRepository.getAll(mapId).getOrNull()?.sortedBy { it.order } ?: return
            dispatch(Msg.Ways(ways))
        }

        /**
         * Each repository receives only the keys of its own subtype, so foreign keys in ids are
         * ignored there; state is reordered only after the repository reports success.
         */
        private suspend fun reorderSection(intent: Action.Reorder) {
            val result = when (intent.type) {
                MapObjectType.PLACE -> favoritePlaceRepository.reorder(intent.ids.filterIsInstance<PlaceKey>())
                MapObjectType.STOP -> favoriteStopRepository.reorder(intent.ids.filterIsInstance<StopKey>())
                MapObjectType.ROUTE -> favoriteRouteRepository.reorder(intent.ids.filterIsInstance<RouteKey>())
                MapObjectType.SCHEDULE -> favoriteScheduleRepository.reorder(intent.ids.filterIsInstance<ScheduleKey>())
                MapObjectType.WAYS -> favoriteWayRepository.reorder(intent.ids.filterIsInstance<WayKey>())
            }
            if (!result.isSuccess) return
            dispatch(Msg.Reorder(intent.type, intent.ids.filterIsInstance<FavoriteKey>()))
        }

        /**
         * The range is written to locationStore before the compile screen is opened; either end
         * may be null and is passed through as is.
         */
        private suspend fun compileRange(start: NamedLocation?, finish: NamedLocation?) {
            locationStore.setRange(start, finish)
            withContext(Dispatchers.Main) { openCompile() }
        }

        /**
         * The center is saved together with the fixed value 16f before openNearby runs on the main
         * dispatcher.
         */
        private suspend fun animateCamera(center: Coordinate) {
            nearbyCenterStore.saveNearbyCenter(center, 16f)
            withContext(Dispatchers.Main) { openNearby() }
        }

        /**
         * PlaceKey, StopKey, RouteKey and ScheduleKey each pick their repository; any other key
         * goes to the way repository. The state change and the shortcut disable happen only after
         * a successful removal, in that order.
         */
        private suspend fun removeFavorite(key: FavoriteKey) {
            val result = when (key) {
                is PlaceKey -> favoritePlaceRepository.remove(key.id)
                is StopKey -> favoriteStopRepository.remove(key.id)
                is RouteKey -> favoriteRouteRepository.remove(key.id)
                is ScheduleKey -> favoriteScheduleRepository.remove(key.id)
                else -> favoriteWayRepository.remove(key.id)
            }
            if (!result.isSuccess) return
            dispatch(Msg.Remove(key))
            shortcutGateway.disableShortcut(shortcutId(key), stringProvider.getString(Strings.shortcutRemoved))
        }

        /**
         * Same dispatch rule as removal; on success the state is renamed and the pinned shortcut
         * is rebuilt with the new label.
         */
        private suspend fun renameFavorite(key: FavoriteKey, label: String) {
            val result = when (key) {
                is PlaceKey -> favoritePlaceRepository.rename(key.id, label)
                is RouteKey -> favoriteRouteRepository.rename(key.id, label)
                is ScheduleKey -> favoriteScheduleRepository.rename(key.id, label)
                is StopKey -> favoriteStopRepository.rename(key.id, label)
                else -> favoriteWayRepository.rename(key.id, label)
            }
            if (!result.isSuccess) return
            dispatch(Msg.Rename(key, label))
            shortcutGateway.updateShortcut(favoriteShortcut(key, label))
        }

        // One line per transport: its type title, then the naturally sorted names of its routes.
        private suspend fun buildSummary(routes: List<Route>, transports: List<Transport>): String =
            routes.groupBy { it.transportId }
                .mapNotNull { (tid, rs) ->
                    val transport = transports.find { it.id == tid } ?: return@mapNotNull null
                    // Natural ordering compares digit runs as numbers, so routes 2 and 10 sort as
                    // "2, 10" rather than "10, 2".
                    val sorted = rs.sortedWith { first, second -> NaturalOrderComparator.INSTANCE.compare(first.name, second.name) }
                    val type = transport.transportType()
                    // The title string is read on the main dispatcher, and a type whose title is
                    // null contributes no prefix.
                    val title = withContext(Dispatchers.Main) { type.title?.let { stringProvider.getString(it) } }
                    val names = sorted.joinToString(", ") { it.name }
                    // Example: bus routes 10 and 2 with title Bus give the line "Bus: 2, 10";
                    // lines follow the order in which each transportId first appears in routes,
                    // and transports not found are dropped.
                    if (title != null) "$title: $names" else names
                }.joinToString("\n")
    }

    /**
     * Pure state transitions: every branch returns a copy and never mutates the lists it reads.
     */
    private object FavoriteReducer : Reducer<FavoriteState, Msg> {

        override fun FavoriteState.reduce(msg: Msg): FavoriteState = when (msg) {
            is Msg.Places -> copy(places = msg.items)
            is Msg.Stops -> copy(stops = msg.items)
            is Msg.Routes -> copy(routes = msg.items)
            is Msg.Schedules -> copy(schedules = msg.items)
            is Msg.Ways -> copy(ways = msg.items)
            is Msg.Query -> copy(query = msg.value)
            is Msg.Place -> {
                // Insert acts as an upsert by id: an existing place keeps its position and is
                // replaced, and a new one is appended at the end without regard to order.
                val existing = places
                val updated = if (existing.any { it.id == msg.item.id }) {
                    existing.map { if (it.id == msg.item.id) msg.item else it }
                } else {
                    existing + msg.item
                }
                copy(places = updated)
            }
            is Msg.Remove -> removeItem(msg.favoriteId)
            is Msg.Rename -> renameItem(msg.favoriteId, msg.name)
            is Msg.Reorder -> reorderItems(msg.type, msg.ids)
        }

        /**
         * Places and ways are matched by their key property, the other three sections by id; a key
         * that matches nothing leaves the section unchanged.
         */
        private fun FavoriteState.removeItem(favoriteId: FavoriteKey): FavoriteState = when (favoriteId) {
            is PlaceKey -> copy(places = places.filter { it.key != favoriteId })
            is StopKey -> copy(stops = stops.filter { it.id != favoriteId })
            is RouteKey -> copy(routes = routes.filter { it.id != favoriteId })
            is ScheduleKey -> copy(schedules = schedules.filter { it.id != favoriteId })
            else -> copy(ways = ways.filter { it.key != favoriteId })
        }

        /**
         * Same matching as removeItem, changing only the name field of the matching entry.
         */
        private fun FavoriteState.renameItem(favoriteId: FavoriteKey, name: String): FavoriteState = when (favoriteId) {
            is PlaceKey -> copy(places = places.map { if (it.key == favoriteId) it.copy(name = name) else it })
            is RouteKey -> copy(routes = routes.map { if (it.id == favoriteId) it.copy(name = name) else it })
            is ScheduleKey -> copy(schedules = schedules.map { if (it.id == favoriteId) it.copy(name = name) else it })
            is StopKey -> copy(stops = stops.map { if (it.id == favoriteId) it.copy(name = name) else it })
            else -> copy(ways = ways.map { if (it.key == favoriteId) it.copy(name = name) else it })
        }

        // Each item's order becomes its position in ids, or null when it is not listed.
        private fun FavoriteState.reorderItems(type: MapObjectType, ids: List<FavoriteKey>): FavoriteState = when (type) {
            // Example: ids [B, A] over places A, B, C give A order 1, B order 0 and C null, which
            // sorts to C, B, A because null orders come first.
            MapObjectType.PLACE -> copy(places = places.map { place ->
                val index = ids.indexOfFirst { it == place.key }
                place.copy(order = if (index == -1) null else index)
            }.sortedBy { it.order })
            // Matching here uses the item's id, while places and ways match on key.
            MapObjectType.STOP -> copy(stops = stops.map { stop ->
                val index = ids.indexOfFirst { it == stop.id }
                stop.copy(order = if (index == -1) null else index)
            }.sortedBy { it.order })
            // A route missing from ids loses its stored order and moves to the front with the
            // other unlisted routes.
            MapObjectType.ROUTE -> copy(routes = routes.map { route ->
                val index = ids.indexOfFirst { it == route.id }
                route.copy(order = if (index == -1) null else index)
            }.sortedBy { it.order })
            // Schedules follow the same rule; when a key appears twice in ids, indexOfFirst keeps
            // its first position.
            MapObjectType.SCHEDULE -> copy(schedules = schedules.map { schedule ->
                val index = ids.indexOfFirst { it == schedule.id }
                schedule.copy(order = if (index == -1) null else index)
            }.sortedBy { it.order })
            // Ways match on key, like places, and an empty ids list sets every order to null while
            // keeping the current sequence, since the sort is stable.
            MapObjectType.WAYS -> copy(ways = ways.map { way ->
                val index = ids.indexOfFirst { it == way.key }
                way.copy(order = if (index == -1) null else index)
            }.sortedBy { it.order })
        }
    }
}
