/*
 * Builds an MVIKotlin store that turns the route planner's state into stop markers on the map
 * while the screen is resumed. A ResumeEvent starts one flow job. The job merges planner state
 * with a scale setting into StopOptions, filters them by camera zoom against the city's zoom
 * bound, and hands the result to an image cache together with the current map controller. A
 * PauseEvent cancels that job and clears the cache. The inner executor reads the outer factory's
 * injected dependencies and its scope, so every store built here shares them.
 */
package compile.map

import app.cache.BitmapCache
import app.callback.BaseStore
import app.city.CityRepository
import app.data.Stop
import app.data.city.cityFlow
import app.geo.NamedLocation
import app.imagecache.ImageCacheManager
import app.imagecache.StopOptions
import app.registry.ConstantRegistry
import app.resources.ConstantRef
import app.mapsettings.ScaleStopSettings as MapSettings
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.load.RoutePlanner as CompileStore
import compile.map.ScreenEvents.Event
import compile.map.ScreenEvents.Event.PauseEvent
import compile.map.ScreenEvents.Event.ResumeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class CompileStopStoreFactory(
    cityId: Int,
    private val store: CompileStore,
) : KoinScopeComponent {

    /**
     * Both executeIntent and the observing job launch into this scope, which is derived from
     * cityId.
     */
    override val scope: Scope by cityFlow(owner = this, cityId = cityId)

    inner class StopStore : BaseStore<Event, Nothing, Unit, Nothing, Nothing>() {
        private val imageCache = ImageCacheManager(imageFactory = profile)

        // Holds the single running observation. It is cancelled before a new one starts on resume
        // and set to null on pause.
        private var job: Job? = null
        private val stateFlow = MutableStateFlow<List<StopOptions>?>(value = null)

        override fun dispose() {
            imageCache.clear()
            super.dispose()
        }

        // Handling runs in a coroutine because both branches suspend on cancelAndJoin.
        override fun executeIntent(intent: Event) {
            scope.launch {
                handleIntent(intent = intent)
            }
        }

        private suspend fun handleIntent(intent: Event) {
            when (intent) {
                is ResumeEvent -> observeStops()
                is PauseEvent -> closeStore()
            }
        }

        private suspend fun closeStore() {
            // Joining, not just cancelling, ensures no refresh from the old job can repopulate the
            // cache after the clear below.
            job?.cancelAndJoin()
            job = null
            withContext(Dispatchers.Main.immediate) {
                imageCache.clear()
            }
        }

        // A missing start or finish is dropped, so a planner with neither yields an empty list.
        private fun buildStopItems(state: CompileStore.State): List<StopOptions> {
            val start = state.start?.let { start ->
                start.toStopItem(input = true)
            }

            val end = state.finish?.let { end ->
                end.toStopItem(input = false)
            }

            return listOfNotNull(elements = arrayOf(start, end))
        }

        // The ids are "input_true" for the start and "input_false" for the finish, so each pin
        // keeps a stable id. Its unnamed pair is 0.5 to 1.0, where stop markers use 0.5 to 0.5.
        private fun NamedLocation.toStopItem(input: Boolean): StopOptions =
            StopOptions(
                uniqueId = "input_$input",
                description = toString(),
                position = location,
                image = if (!input) ConstantRegistry.finishPin else ConstantRegistry.startPin,
                0.5 to 1.0,
                0,
                null,
            )

        // Only the start and finish pins are shown unless the search succeeded and a way is
        // selected or previewed. In that case route stops come first and the pins are appended
        // after them.
        private suspend fun toStops(state: CompileStore.State, scale: Boolean): List<StopOptions> {
            val success = state.search

            if (success !is CompileStore.Result.Success) {
                return buildStopItems(state = state)
            }

            val ways = success.findStopState() ?: return buildStopItems(state = state)
            // Only Route transfers contribute stops; other Transport kinds are skipped.
            val stops = ways.transfer.filterIsInstance<CompileStore.Transport.Route>()

            val items = collectStops(stops = stops, scale = scale)
            return items + buildStopItems(state = state)
        }

        private suspend fun collectStops(
            stops: List<CompileStore.Transport.Route>,
            scale: Boolean,
        ) = coroutineScope {
            // Branch order decides the icon. With two routes of three stops each, route 0 stop 0
            // is firstStop, route 0 stop 2 and route 1 stop 0 are transferStop, and route 1 stop 2
            // is lastStop. Middle stops are largeStop when scale is true, otherwise smallStop. A
            // lone route with one stop gets firstStop, because the first branch wins.
            stops.mapIndexed { routeIndex, route ->
                route.stops.mapIndexed { stopIndex, stop ->
                    val search = when {
                        routeIndex == 0 && stopIndex == 0 -> ConstantRegistry.firstStop
                        routeIndex == stops.lastIndex && stopIndex == route.stops.lastIndex -> ConstantRegistry.lastStop
                        stopIndex == 0 && routeIndex != 0 -> ConstantRegistry.transferStop
                        stopIndex == route.stops.lastIndex && routeIndex != stops.lastIndex -> ConstantRegistry.transferStop
                        scale -> ConstantRegistry.largeStop
                        else -> ConstantRegistry.smallStop
                    }

                    createStopItem(stop = stop, search = search)
                }
            }
        }.flatten()

        // A SELECT way is preferred over a PREVIEW one; the result is null if neither exists. The
        // modes are compared by identity.
        private fun CompileStore.Result.Success.findStopState(): CompileStore.Way? =
            items.firstOrNull { way ->
                way.select === CompileStore.SelectMode.SELECT
            } ?: items.firstOrNull { way ->
                way.select === CompileStore.SelectMode.PREVIEW
            }

        private fun createStopItem(
            stop: Stop,
            search: ConstantRef,
        ): StopOptions =
            StopOptions(
                uniqueId = "stop-${stop.id}",
                description = stop.name,
                position = stop.location,
                image = search,
                0.5 to 0.5,
                0,
                null,
            )

        // From zoom 19 every stop is shown; below the city's zoom only the key stops stay.
        private fun filterByZoom(
            stops: Flow<List<StopOptions>>,
            zoom: Flow<Float>,
            minZoom: Flow<Int>,
        ): Flow<List<StopOptions>> =
            combine(stops, zoom, minZoom) { items, currentZoom, threshold ->
                if (currentZoom >= 19.0f) {
                    return@combine items
                }
                // With the default bound of 16, zoom 15 keeps only key icons and zoom 17 keeps
                // everything.
                if (currentZoom < threshold) {
                    val keyIcons = listOf(
                        ConstantRegistry.marker,
                        ConstantRegistry.firstStop,
                        ConstantRegistry.lastStop,
                        ConstantRegistry.transferStop,
                        ConstantRegistry.startPin,
                        ConstantRegistry.finishPin,
                    )
                    // Intermediate stops (largeStop, smallStop) are the only icons removed here.
                    return@combine items.filter { item -> item.image in keyIcons }
                }
                items
            }

        private suspend fun observeStops() {
            job?.cancelAndJoin()
            // The setting becomes true only above 1f, which switches intermediate stops to
            // largeStop.
            val planner = combine(store.states, settings.scaleStop.map { it > 1f }, ::toStops)

            // A null city falls back to a zoom bound of 16.
            val flow = cityRepository.city
                .mapLatest { city -> city?.zoomBound ?: 16 }

            // controllerState is read twice, once for the camera zoom and once to give refresh its
            // controller. distinctUntilChanged skips refreshes when the filtered list is
            // unchanged. Filtering runs on Default, and refresh runs on Main.
            job = combine(
                filterByZoom(
                    stops = planner,
                    zoom = config.controllerState
                        .filterNotNull()
                        .flatMapLatest { controller -> controller.trafficState }
                        .mapLatest { camera -> camera?.zoom }
                        .filterNotNull(),
                    minZoom = flow,
                )
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default),
                config.controllerState.filterNotNull(),
            ) { items, controller ->
                imageCache.refresh(controller, items)
            }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }
    }

    /**
     * These resolve lazily through the scope above. profile is resolved when a StopStore is
     * constructed, because its imageCache is built then.
     */
    private val storeFactory: StoreFactory by inject()
    private val profile: BitmapCache by inject()
    private val config: MapState by inject()
    private val settings: MapSettings by inject()
    private val cityRepository: CityRepository by inject()

    /**
     * Each call creates a new store whose executor is a StopStore bound to this factory. The
     * anonymous object forwards every Store member to that created store.
     */
    fun createStore(): ScreenEvents =
        object : ScreenEvents, Store<Event, Unit, Any> by storeFactory.create(
            name = "CompileMapStore",
            initialState = Unit,
            executorFactory = ::StopStore,
        ) {}
}
