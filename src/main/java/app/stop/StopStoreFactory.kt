package app.stop

import app.calendar.CalendarEncrypt
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.city.CityDataSource
import app.color.ColorValue
import app.content.ContentItem
import app.content.Icon
import app.data.FavoriteStop
import app.data.Route
import app.data.Stop
import app.data.Transport
import app.data.city.CityModule
import app.geo.Timing
import app.mapper.timetable
import app.model.id.FavoriteStopId
import app.pages2.AppDatabase
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import app.route5.Schema
import app.route5.TripStop
import app.schedule2.StopTimeConverter
import app.schedule2.TransportResolver
import app.schedule2.WeekDayUtils
import app.schema.SchemaTrip
import app.share.ShareService
import app.sync3.SyncRepository3
import app.transit3.Timetable
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import timerange.TimeRange

/**
 * Builds the stop screen's store (StopStore) for the stop [stopId] of the city [cityId]: the stop,
 * one item per route direction that passes it (from the city's data), whether it is a favourite,
 * and the city's time zone. Favorite adds or removes the stop from the favourites, Share shares
 * it, Compile asks for the trip planner.
 */
class StopStoreFactory(private val cityId: Int, private val stopId: Int) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val common: app.sync3.AppDatabase by inject()
    private val favorites: SyncRepository3 by inject()
    private val cityData: CityDataSource by inject()
    private val share: ShareService by inject()
    private val json: Json by inject()

    private val favoriteId = FavoriteStopId.companion.ofStop(cityId, stopId)

    fun createStore(): StopStore =
        object : StopStore, Store<StopStore.ItemAction, StopStore.State, StopStore.Event> by storeFactory.create<StopStore.ItemAction, Unit, Message, StopStore.State, StopStore.Event>(
            name = "StopStore",
            initialState = StopStore.State(null, false, null, emptyList<StopStore.Item>()),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = StateReducer,
        ) {}

    private sealed interface Message {
        data class Content(val stop: Stop?, val items: List<StopStore.Item>) : Message
        data class Favorite(val value: Boolean) : Message
        data class Zone(val value: TimeZone?) : Message
    }

    private inner class Executor : CoroutineExecutor<StopStore.ItemAction, Unit, StopStore.State, Message, StopStore.Event>() {
        override fun executeAction(action: Unit) {
            combine(
                database.stopQueries.getById(stopId).asFlow().mapToOneOrNull(Dispatchers.IO),
                database.routeQueries.selectAll().asFlow().mapToList(Dispatchers.IO),
                database.transportQueries.list().asFlow().mapToList(Dispatchers.IO),
            ) { stop, routes, transports -> Message.Content(stop, stop?.let { itemsOf(it, routes, transports) }.orEmpty()) }
                .onEach { dispatch(it) }
                .launchIn(scope)
            common.favoriteStopQueries.getStop(favoriteId).asFlow().mapToOneOrNull(Dispatchers.IO)
                .onEach { dispatch(Message.Favorite(it != null)) }
                .launchIn(scope)
            cityData.city.map { city -> city?.let { StopTimeConverter.toStopTime(it) } }
                .onEach { dispatch(Message.Zone(it)) }
                .launchIn(scope)
        }

        override fun executeIntent(intent: StopStore.ItemAction) {
            when (intent) {
                is StopStore.ItemAction.Compile -> publish(StopStore.Event.OpenCompile.INSTANCE)
                is StopStore.ItemAction.Favorite -> toggleFavorite()
                is StopStore.ItemAction.Share -> shareStop()
            }
        }

        private fun toggleFavorite() {
            val stop = state().stop ?: return
            scope.launch {
                if (state().isFavorite) {
                    favorites.deleteItem(favoriteId)
                } else {
                    favorites.insertItem(FavoriteStop(favoriteId, stopId, cityId, stop.name, null, null))
                }
            }
        }

        // The stop's name and where it stands, as a geo link.
        private fun shareStop() {
            val stop = state().stop ?: return
            scope.launch { share.shareText("${stop.name}\ngeo:${stop.location.lat},${stop.location.lon}") }
        }
    }

    // One item per direction of each of the stop's routes whose trip passes the stop, towards the
    // trip's last stop.
    private suspend fun itemsOf(stop: Stop, routes: List<Route>, transports: List<Transport>): List<StopStore.Item> {
        val stopRoutes = routes.filter { it.id in (stop.routes as List<*>) }
        val trips = stopRoutes.associateWith { route ->
            @Suppress("UNCHECKED_CAST")
            val schema = json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, route.schema)
            (schema.trips as List<SchemaTrip>).filter { trip -> (trip.stops as List<TripStop>).any { it.stopId == stopId } }
        }
        val ends = (trips.values.flatten().mapNotNull { (it.stops as List<TripStop>).lastOrNull()?.stopId?.toLong() }).distinct()
        val names = withContext(Dispatchers.IO) {
            database.stopQueries.getByIds(ends).executeAsList().associate { it.id to it.name }
        }
        val now = Clock.System.now()
        return trips.flatMap { (route, routeTrips) ->
            val transport = transports.firstOrNull { it.id == route.transportId } ?: return@flatMap emptyList()
            val key = TransportResolver.detectTransportType(transport)
            routeTrips.distinctBy { it.direction }.map { trip ->
                StopStore.Item(
                    route.id,
                    trip.direction,
                    Icon.Tinted(IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, key)),
                    ContentItem.Route(route.name, ColorValue.of(route.color)),
                    key,
                    names[(trip.stops as List<TripStop>).last().stopId].orEmpty(),
                    route.sch,
                    route.interval.takeIf { it.isNotBlank() }?.let { Timing.Interval(now, it) },
                    route.timetable(json),
                    route.disabled,
                )
            }
        }
    }

    private object StateReducer : Reducer<StopStore.State, Message> {
        override fun StopStore.State.reduce(msg: Message): StopStore.State = when (msg) {
            is Message.Content -> copy(msg.stop, isFavorite, cityTimeZone, msg.items)
            is Message.Favorite -> copy(stop, msg.value, cityTimeZone, items)
            is Message.Zone -> copy(stop, isFavorite, msg.value, items)
        }
    }
}
