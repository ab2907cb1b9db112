package favoritesimpl

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.compile.LocationStore
import app.compile.NearbyCenterStore
import app.di2.TransitModel
import app.content.ContentItem
import app.content.Icon
import app.color.ColorValue
import app.data.FavoritePlace
import app.data.FavoriteRoute
import app.data.FavoriteSchedule
import app.data.FavoriteStop
import app.data.FavoriteWay
import app.data.Route
import app.data.Transport
import app.data.city.CityModule
import app.geo.Coordinate
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.model.id.FavoriteId
import app.model.id.shortcutId
import app.model.id.type
import app.model.transport.TransportKey
import app.pages2.AppDatabase
import app.pages2.PageRepository as StopRepository
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import app.registry.FieldRegistry
import app.schedule2.TransportResolver
import app.search2.buildRoutesLabel
import app.shortcuts.ShortcutGateway
import app.sync3.PageRepository
import app.sync3.SyncLocalRepository
import app.sync3.SyncRepository2
import app.sync3.SyncRepository3
import app.sync3.SyncStore
import app.text.StringResolver
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * The city's favourites (common.db) with what their rows show, and the edits of the favourites
 * screen, as the first commit's contract app/di2/TransitModel says them: the job of the first
 * commit's app/di2/TripScreenModel, which stays in src/unbuilt (written against repositories and row
 * types that stand nowhere in the tree), over app/sync3's repositories. app/di2/FavoriteFeatureComponentImpl
 * makes it.
 */
class FavoritesStoreFactory(
    private val cityId: Int,
    private val openNearby: () -> Unit,
    private val openCompile: () -> Unit,
) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val common: app.sync3.AppDatabase by inject()
    private val places: SyncStore by inject()
    private val stops: SyncRepository3 by inject()
    private val cityStops: StopRepository by inject()
    private val routes: PageRepository by inject()
    private val schedules: SyncRepository2 by inject()
    private val ways: SyncLocalRepository by inject()
    private val locationStore: LocationStore by inject()
    private val nearbyCenterStore: NearbyCenterStore by inject()
    private val shortcuts: ShortcutGateway by inject()
    private val strings: StringResolver by inject()

    fun create(): TransitModel =
        object : TransitModel, Store<TransitModel.Action, TransitModel.State, Any> by storeFactory.create<TransitModel.Action, Unit, Message, TransitModel.State, Any>(
            name = "FavoritesStore",
            initialState = TransitModel.State(null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>()),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = StateReducer,
        ) {}

    private sealed interface Message {
        data class Query(val value: String?) : Message
        data class Places(val items: List<FavoritePlace>) : Message
        data class Place(val item: FavoritePlace) : Message
        data class Stops(val items: List<TransitModel.Stop>) : Message
        data class Routes(val items: List<TransitModel.Route>) : Message
        data class Schedules(val items: List<TransitModel.Schedule>) : Message
        data class Ways(val items: List<FavoriteWay>) : Message
    }

    private inner class Executor : CoroutineExecutor<TransitModel.Action, Unit, TransitModel.State, Message, Any>() {
        // Each list follows its table, so a favourite added or removed elsewhere (the stop screen's
        // star) shows here too; rows without a user order come first, as the first commit sorts them.
        override fun executeAction(action: Unit) {
            val cityRoutes = database.routeQueries.selectAll().asFlow().mapToList(Dispatchers.IO)
            val transports = database.transportQueries.list().asFlow().mapToList(Dispatchers.IO)
            common.favoritePlaceQueries.cityList(cityId).asFlow().mapToList(Dispatchers.IO)
                .onEach { list -> dispatch(Message.Places(list.sortedBy { it.userIndex })) }
                .launchIn(scope)
            combine(common.favoriteStopQueries.cityList(cityId).asFlow().mapToList(Dispatchers.IO), cityRoutes, transports) { list, r, t -> stopsOf(list.sortedBy { it.userIndex }, r, t) }
                .filterNotNull()
                .onEach { dispatch(Message.Stops(it)) }
                .launchIn(scope)
            combine(common.favoriteRouteQueries.cityList(cityId).asFlow().mapToList(Dispatchers.IO), cityRoutes, transports) { list, r, t -> routesOf(list.sortedBy { it.userIndex }, r, t) }
                .onEach { dispatch(Message.Routes(it)) }
                .launchIn(scope)
            combine(common.favoriteScheduleQueries.cityList(cityId).asFlow().mapToList(Dispatchers.IO), cityRoutes, transports) { list, r, t -> schedulesOf(list.sortedBy { it.userIndex }, r, t) }
                .filterNotNull()
                .onEach { dispatch(Message.Schedules(it)) }
                .launchIn(scope)
            common.favoriteWayQueries.getCityFavorites(cityId).asFlow().mapToList(Dispatchers.IO)
                .onEach { list -> dispatch(Message.Ways(list.sortedBy { it.userIndex })) }
                .launchIn(scope)
        }

        override fun executeIntent(intent: TransitModel.Action) {
            when (intent) {
                // A place saved by the place screen: it is put in the list at once, where one of the
                // same id stands or else last; its table then confirms it.
                is TransitModel.Action.Insert -> dispatch(Message.Place(intent.data))
                is TransitModel.Action.Search -> dispatch(Message.Query(intent.query))
                is TransitModel.Action.Reorder -> scope.launch { reorder(intent.type, intent.ids.map { (it as FavoriteId).value }) }
                is TransitModel.Action.Remove -> scope.launch { remove(intent.favoriteId) }
                is TransitModel.Action.Rename -> scope.launch { rename(intent.favoriteId, intent.name) }
                is TransitModel.Action.Shortcut -> scope.launch {
                    shortcuts.pushDynamicShortcut(ShortcutGateway.ShortcutInput(intent.name, intent.favoriteId.shortcutId, intent.favoriteId.type))
                }
                is TransitModel.Action.Nearby -> scope.launch {
                    // The nearby screen reads the centre when it opens, so it is saved first.
                    nearbyCenterStore.saveNearbyCenter(intent.center, 16f)
                    withContext(Dispatchers.Main) { openNearby() }
                }
                is TransitModel.Action.CompileRange -> scope.launch {
                    locationStore.saveLocations(intent.start, intent.finish)
                    withContext(Dispatchers.Main) { openCompile() }
                }
            }
        }

        // The stored order is each listed favourite's position; the lists follow the tables.
        private suspend fun reorder(type: MapObjectType, ids: List<String>) {
            val state = state()
            @Suppress("UNCHECKED_CAST") val placeRows = state.places as List<FavoritePlace>
            @Suppress("UNCHECKED_CAST") val wayRows = state.ways as List<FavoriteWay>
            when (type) {
                MapObjectType.PLACE -> places.replaceAll(ids.mapNotNull { id -> placeRows.firstOrNull { it.id == id } })
                MapObjectType.STOP -> stops.fetchItemById(cityId).onSuccess { rows -> stops.insertAll(ids.mapNotNull { id -> rows.firstOrNull { it.id == id } }) }
                MapObjectType.ROUTE -> routes.fetchPage(cityId).onSuccess { rows -> routes.replaceAll(ids.mapNotNull { id -> rows.firstOrNull { it.id == id } }) }
                MapObjectType.SCHEDULE -> schedules.load(cityId).onSuccess { rows -> schedules.replaceAll(ids.mapNotNull { id -> rows.firstOrNull { it.id == id } }) }
                MapObjectType.WAYS -> ways.replaceEntries(ids.mapNotNull { id -> wayRows.firstOrNull { it.id == id } })
            }
        }

        private suspend fun remove(id: FavoriteId) {
            val result = when (id.type) {
                MapObjectType.PLACE -> places.deleteByName(id.value)
                MapObjectType.STOP -> stops.deleteItem(id.value)
                MapObjectType.ROUTE -> routes.invalidate(id.value)
                MapObjectType.SCHEDULE -> schedules.remove(id.value)
                MapObjectType.WAYS -> ways.removeEntry(id.value)
            }
            if (result.isFailure) return
            // A pinned shortcut of the removed favourite is disabled with the removed message.
            shortcuts.disableShortcuts(id.shortcutId, strings.getString(FieldRegistry.shortcutRemoved))
        }

        private suspend fun rename(id: FavoriteId, name: String) {
            val result = when (id.type) {
                MapObjectType.PLACE -> places.updateField(id.value, name)
                MapObjectType.STOP -> stops.renameItem(id.value, name)
                MapObjectType.ROUTE -> routes.rename(id.value, name)
                MapObjectType.SCHEDULE -> schedules.rename(id.value, name)
                MapObjectType.WAYS -> ways.updateEntry(id.value, name)
            }
            if (result.isFailure) return
            // The shortcut is rebuilt with the new name, so a pinned one keeps the stored name.
            shortcuts.updateShortcut(ShortcutGateway.ShortcutInput(name, id.shortcutId, id.type))
        }
    }

    private fun iconOf(transport: Transport): Icon.Tinted =
        Icon.Tinted(IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, TransportResolver.detectTransportType(transport)))

    // A favourite whose stop, route or transport the city no longer has is left out; a failed read
    // of the stops gives null, and the list keeps what it showed.
    private suspend fun stopsOf(favorites: List<FavoriteStop>, routes: List<Route>, transports: List<Transport>): List<TransitModel.Stop>? {
        // The query of no ids is not asked: SQL takes no empty IN list.
        if (favorites.isEmpty()) return emptyList()
        val found = cityStops.insertAll(favorites.map { it.stopId.toLong() }).getOrNull() ?: return null
        return favorites.mapNotNull { favorite ->
            val stop = found.firstOrNull { it.id == favorite.stopId } ?: return@mapNotNull null
            val stopRoutes = routes.filter { it.id in (stop.routes as List<*>) }
            TransitModel.Stop(favorite.id, favorite.stopId, favorite.name, stop.location, buildRoutesLabel(stopRoutes, transports, strings), favorite.userIndex, null)
        }
    }

    // A route with its own image shows it, without badge or subtitle. Else the transport's glyph, and
    // for metro and train the long name as badge (no colour) and subtitle; other routes their badge
    // and the transport's name.
    private fun routesOf(favorites: List<FavoriteRoute>, routes: List<Route>, transports: List<Transport>) =
        favorites.mapNotNull { favorite ->
            val route = routes.firstOrNull { it.id == favorite.routeId } ?: return@mapNotNull null
            val transport = transports.firstOrNull { it.id == route.transportId } ?: return@mapNotNull null
            val image = IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, cityId, route.id)
            val type = TransportResolver.detectTransportType(transport)
            val rail = type == TransportKey.METRO || type == TransportKey.TRAIN
            val badge = if (image != null) null else if (rail) ContentItem.Route(route.shortDesc, null) else badgeOf(route, transport)
            val subtitle = if (image != null) null else if (rail) route.shortDesc else transport.name
            TransitModel.Route(favorite.id, favorite.routeId, favorite.name, route.gps, route.sch, image?.let { Icon.Plain(it) } ?: iconOf(transport), badge, subtitle, favorite.userIndex, null)
        }

    // The route's number on its own colour, else on its transport's.
    private fun badgeOf(route: Route, transport: Transport) =
        ContentItem.Route(route.name, ColorValue.of(route.color) ?: TransportResolver.resolveStop(transport, null))

    private suspend fun schedulesOf(favorites: List<FavoriteSchedule>, routes: List<Route>, transports: List<Transport>): List<TransitModel.Schedule>? {
        if (favorites.isEmpty()) return emptyList()
        val stops = cityStops.insertAll(favorites.map { it.stopId.toLong() }).getOrNull() ?: return null
        return favorites.mapNotNull { favorite ->
            val stop = stops.firstOrNull { it.id == favorite.stopId } ?: return@mapNotNull null
            val route = routes.firstOrNull { it.id == favorite.routeId } ?: return@mapNotNull null
            val transport = transports.firstOrNull { it.id == route.transportId } ?: return@mapNotNull null
            TransitModel.Schedule(favorite.id, favorite.stopId, favorite.routeId, favorite.direction, route.gps, route.sch, badgeOf(route, transport), iconOf(transport), stop.name, favorite.name, favorite.userIndex, null)
        }
    }

    private object StateReducer : Reducer<TransitModel.State, Message> {
        override fun TransitModel.State.reduce(msg: Message): TransitModel.State = when (msg) {
            is Message.Query -> copy(msg.value, routes, places, stops, schedules, ways)
            is Message.Places -> copy(query, routes, msg.items, stops, schedules, ways)
            is Message.Place -> copy(query, routes, upsert(places as List<FavoritePlace>, msg.item), stops, schedules, ways)
            is Message.Stops -> copy(query, routes, places, msg.items, schedules, ways)
            is Message.Routes -> copy(query, msg.items, places, stops, schedules, ways)
            is Message.Schedules -> copy(query, routes, places, stops, msg.items, ways)
            is Message.Ways -> copy(query, routes, places, stops, schedules, msg.items)
        }

        private fun upsert(places: List<FavoritePlace>, place: FavoritePlace) =
            if (places.any { it.id == place.id }) places.map { if (it.id == place.id) place else it } else places + place
    }
}
