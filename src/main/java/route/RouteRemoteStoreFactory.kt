/*
 * Builds an MVIKotlin store whose executor loads the route's whole state and whose reducer takes
 * each dispatched state, unchanged, as the new state. OnResume cancels any running collection and
 * combines three flows: the route's row by id, all transports, and the city. A change to any one
 * of them recomputes and dispatches a complete state. OnPause cancels the collection and keeps the
 * last state. For each combined value, contentOf decodes the route's JSON schema and polyline,
 * loads the stops of all trips in one query, and builds the header, summary, trips and calendar.
 */
package route

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.city.CityDataSource
import app.color.ColorValue
import app.content.ContentItem
import app.content.Icon
import app.data.Route
import app.data.Transport
import app.data.city.CityModule
import app.geo.Polyline
import app.mapper.parseSchedules
import app.mapper.timetable
import app.pages2.AppDatabase
import app.registry.ConstantRegistry
import app.registry.IconMappingKt
import app.route5.Schema
import app.route5.TripStop
import app.schedule2.TransportResolver
import app.schedule2.WeekDayUtils
import app.usage.UsageState
import app.schema.SchemaTrip
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the store of the route [routeId] of the city [cityId] over the city's data: while resumed
 * it follows the route, its transport and the city, and builds the card, the summary and one trip
 * per direction (its stretch of the route's line and its stops with names and places).
 */
class RouteRemoteStoreFactory(
    private val cityId: Int,
    private val routeId: Int,
    private val toolbar: Boolean,
) : KoinScopeComponent {
    /**
     * Every injection below resolves in the scope this delegate gives for cityId.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val cityData: CityDataSource by inject()
    private val json: Json by inject()

    fun createStore(): RouteRemoteStore =
        object : RouteRemoteStore, Store<RouteRemoteStore.Intent, RouteStore.State, Nothing> by storeFactory.create(
            name = "RouteRemoteStore",
            initialState = RouteStore.State(),
            executorFactory = ::Executor,
            reducer = Reducer<RouteStore.State, RouteStore.State> { it },
        ) {}

    private inner class Executor : CoroutineExecutor<RouteRemoteStore.Intent, Nothing, RouteStore.State, RouteStore.State, Nothing>() {
        private var job: Job? = null

        override fun executeIntent(intent: RouteRemoteStore.Intent) {
            when (intent) {
                RouteRemoteStore.Intent.OnResume -> {
                    // Cancelling first keeps two resumes without a pause from running two
                    // collectors that both dispatch.
                    job?.cancel()
                    // launchIn uses the executor's own coroutine scope, which shadows the Koin
                    // scope inside this inner class, so the collection also ends when the store is
                    // disposed.
                    job = combine(
                        database.routeQueries.selectById(routeId).asFlow().mapToOneOrNull(Dispatchers.IO),
                        database.transportQueries.list().asFlow().mapToList(Dispatchers.IO),
                        cityData.city,
                    ) { route, transports, city ->
                        val content = route?.let { contentOf(it, transports.firstOrNull { t -> t.id == it.transportId }) }
                        // With no route row, content is null, so only the city and the map config
                        // are set. A transport is matched by the route's transportId, and if none
                        // matches, the header stays null. The map config exists only while the
                        // city is known.
                        RouteStore.State(city, content?.header, content?.general, content?.trips, city?.let { RouteStore.MapConfig(it.zoomBound.toFloat()) }, content?.calendar)
                    }
                        .onEach { dispatch(it) }
                        .launchIn(scope)
                }

                RouteRemoteStore.Intent.OnPause -> {
                    job?.cancel()
                    job = null
                }
            }
        }

        /**
         * Runs on every combined emission, so the schema is decoded and the stops are queried
         * again each time.
         */
        private suspend fun contentOf(route: Route, transport: Transport?): RouteStore.State {
            @Suppress("UNCHECKED_CAST")
            val schema = json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, route.schema)
            @Suppress("UNCHECKED_CAST")
            val schemaTrips = schema.trips as List<SchemaTrip>
            val line = Polyline.decode(schema.line)
            // Ids are gathered from every trip and made distinct, so a stop shared by several
            // trips is fetched once.
            val ids = schemaTrips.flatMap { trip -> (trip.stops as List<TripStop>).map { it.stopId.toLong() } }.distinct()
            val stops = withContext(Dispatchers.IO) {
                database.stopQueries.getByIds(ids).executeAsList().associateBy { it.id }
            }
            // Each trip takes its stretch of the line, up to where the next trip starts.
            val trips = schemaTrips.map { trip ->
                val end = schemaTrips.filter { it.startIndex > trip.startIndex }.minOfOrNull { it.startIndex } ?: line.size
                // For example, trips starting at 0 and 120 on a 300-point line get ends 120 and
                // 300. Trips with the same start share an end, and coerceAtMost keeps a start from
                // passing its end. Stops whose ids the query did not return are skipped.
                RouteStore.Trip(
                    trip.direction,
                    line.slice(trip.startIndex.coerceAtMost(end), end).points,
                    (trip.stops as List<TripStop>).mapNotNull { stop ->
                        stops[stop.stopId]?.let { RouteStore.TripStop(it.id, it.name, it.location) }
                    },
                )
            }
            // The summary's start and finish come from the first and last stop of direction 0;
            // without such a trip, both stay null.
            val first = trips.firstOrNull { it.direction == 0 }?.stops
            val header = transport?.let {
                RouteStore.Header(
                    Icon.Tinted(IconMappingKt.iconForTransport(ConstantRegistry.INSTANCE, TransportResolver.detectTransportType(it))),
                    route.gps,
                    route.sch,
                    ContentItem.Route(route.name, ColorValue.of(route.color)),
                    route.shortDesc.takeIf { desc -> desc.isNotBlank() },
                    it.name,
                )
            }
            @Suppress("UNCHECKED_CAST")
            val general = RouteStore.General(
                when {
                    // For example, 12.5 gives Count(12.5) and 0.0 gives Free. A negative price or
                    // NaN falls through to Unknown, because both comparisons are false for it.
                    route.price > 0 -> UsageState.Count(route.price)
                    route.price == 0.0 -> UsageState.Free.INSTANCE
                    else -> UsageState.Unknown.INSTANCE
                },
                route.interval,
                route.distance,
                first?.firstOrNull()?.name,
                first?.lastOrNull()?.name,
                WeekDayUtils.daysFromMask(route.days) as List<DayOfWeek>,
                route.workTime,
                route.agencies.takeIf { it.isNotBlank() },
            )
            // A failure while parsing the schedules leaves the exceptions empty instead of failing
            // the whole state.
            val calendar = RouteStore.Calendar(route.timetable(json), runCatching { route.parseSchedules(json) }.getOrDefault(emptyList()))
            // City and map config are left null here; the combine lambda fills them in from the
            // city flow.
            return RouteStore.State(null, header, general, trips, null, calendar)
        }
    }
}
