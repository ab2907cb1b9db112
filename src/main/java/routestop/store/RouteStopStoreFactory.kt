/*
 * Builds an MVIKotlin store that draws a route's stops as map markers and publishes stop marker
 * clicks as labels. On resume it starts two jobs in the route's Koin scope. One combines
 * RouteStore trips, the selected stop id, camera zoom and the map controller, and passes the
 * resulting marker list to ImageCacheManager. The other forwards MarkerEvent.Stop events from the
 * controller. Pause cancels both jobs and clears the cache on the main dispatcher, while Select
 * changes which stop gets the selected icon.
 */
package routestop.store

import app.cache.BitmapCache
import app.di.routeScope
import app.imagecache.ImageCacheManager
import app.imagecache.StopOptions
import app.mapmarker.MarkerEvent
import app.registry.ConstantRegistry
import city.map.MapState
import app.state.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import route.RouteStore
import routestops.StopStore

class RouteStopStoreFactory(
    private val routeId: Int,
    private val store: RouteStore,
) : KoinScopeComponent {

    /**
     * Injected dependencies resolve from this scope, and every coroutine launched below runs in
     * it.
     */
    override val scope: Scope by routeScope(routeId)

    private val storeFactory: StoreFactory by inject()

    private val mapState: MapState by inject()

    private val cacheProvider: BitmapCache by inject()

    private inner class RouteStopProcessor :
        CoroutineExecutor<StopEvent.Event, Nothing, Unit, Nothing, MarkerEvent.Stop>() {

        // Job handles let a repeated resume cancel the previous collector before starting another,
        // and let pause stop it.
        private var selectJob: Job? = null
        private var loadJob: Job? = null

        // A null value means nothing is selected. Because this is a StateFlow, emitting the
        // current id again does not re-run the pipeline.
        private val selectedStop = MutableStateFlow<Int?>(null)

        private val cache = ImageCacheManager(cacheProvider)

        // Below the route's zoom threshold only the selected and terminal stops stay visible
        private fun buildStopsFlow(stops: Flow<List<StopOptions>>) =
            combine(
                stops,
                mapState.controller
                    .filterNotNull()
                    .flatMapLatest { it.camera }
                    .filterNotNull(),
                store.states.mapLatest { it.mapConfig?.stopsZoom ?: 16f },
            ) { list, camera, minZoom ->
                if (camera.zoom >= minZoom) {
                    // When mapConfig or stopsZoom is null the threshold is 16f, so a camera zoom
                    // of exactly 16.0 shows every stop.
                    list
                } else {
                    list.filter {
                        // Middle and reverse-direction stops are hidden here unless one of them
                        // carries the selected icon.
                        it.image == ConstantRegistry.stopSelected ||
                            it.image == ConstantRegistry.stopFirst ||
                            it.image == ConstantRegistry.stopLast
                    }
                }
            }

        private fun applySelect(stops: List<StopOptions>, selected: Int?): List<StopOptions> {
            // Only one id is matched, but both directions reuse stopId: with id 7 selected,
            // markers "0-7" and "1-7" both get the selected icon and a bottom-centre anchor.
            selected ?: return stops

            return stops.map { stop ->
                stop
                    .takeIf { it.data?.stopId == selected }
                    ?.copy(image = ConstantRegistry.stopSelected, anchor = 0.5 to 1.0)
                    ?: stop
            }
        }

        private suspend fun loadAndSelectStops() {
            // The old collector is joined before it is replaced, so two collectors never refresh
            // the cache at the same time.
            loadJob?.cancelAndJoin()
            // distinctUntilChanged skips the refresh when the visible list is equal to the last
            // one, and a new controller triggers a refresh even with the same stops.
            loadJob = combine(
                buildStopsFlow(
                    combine(
                        store.states
                            .mapLatest { it.trips }
                            .filterNotNull()
                            .mapLatest { filterAndMapStops(it) },
                        selectedStop.asStateFlow(),
                        ::applySelect
                    )
                )
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default),
                mapState.controller.filterNotNull()
            ) { stops, controller ->
                cache.refresh(controller, stops)
            }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun observeMarkerClicks() {
            selectJob?.cancelAndJoin()
            // flatMapLatest switches to the new controller's event stream whenever the controller
            // is replaced.
            selectJob = mapState.controller
                .filterNotNull()
                .flatMapLatest { it.events }
                .filterIsInstance<MarkerEvent.Stop>()
                .flowOn(Dispatchers.Default)
                .onEach(::publish)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun stopLoading() {
            loadJob?.cancelAndJoin()
            loadJob = null
            // Clearing runs on Main, the same dispatcher the refresh uses.
            withContext(Dispatchers.Main) {
                cache.clear()
            }
        }

        private suspend fun stopMarkerClicks() {
            selectJob?.cancelAndJoin()
            selectJob = null
        }

        // Trips whose direction is neither 0 nor 1 are dropped. Marker order follows the order of
        // the trips list.
        private fun filterAndMapStops(
            trips: List<RouteStore.Trip>,
        ) = trips
            .filter { it.direction == 0 || it.direction == 1 }
            .map { it.mapStops() }
            .flatten()

        // Stops of direction 0 get distinct icons for the first, last and middle stops
        private fun RouteStore.Trip.mapStops() =
            stops.mapIndexed { index, stop ->
                StopOptions(
                    uniqueId = "$direction-${stop.stopId}",
                    description = stop.name,
                    position = stop.position,
                    image = when {
                        // A three-stop direction-0 trip gives first, middle, last. A one-stop trip
                        // gets stopFirst because index 0 is checked first.
                        direction == 0 && index == 0 -> ConstantRegistry.stopFirst
                        direction == 0 && index == stops.lastIndex -> ConstantRegistry.stopLast
                        direction == 0 -> ConstantRegistry.stopMiddle
                        else -> ConstantRegistry.stopReverse
                    },
                    anchor = 0.5 to 0.5,
                    zIndex = 0,
                    data = MarkerEvent.Stop(stop.stopId)
                )
            }

        // Pause and resume launch their two steps concurrently, and coroutineScope returns only
        // after both finish. Unrecognised events are ignored.
        private suspend fun handleIntent(
            intent: StopEvent.Event,
        ) =
            when (intent) {
                is StopEvent.Event.OnPause -> coroutineScope {
                    launch { stopLoading() }
                    launch { stopMarkerClicks() }
                }

                is StopEvent.Event.OnResume -> coroutineScope {
                    launch { loadAndSelectStops() }
                    launch { observeMarkerClicks() }
                }

                is StopEvent.Event.Select -> selectedStop.emit(intent.stopId)

                else -> Unit
            }

        override fun executeIntent(intent: StopEvent.Event) {
            // Handling is asynchronous, so executeIntent returns before the intent takes effect.
            scope.launch {
                handleIntent(intent)
            }
        }

        override fun dispose() {
            // The markers are cleared before the base executor is disposed.
            cache.clear()
            super.dispose()
        }
    }

    /**
     * The returned object forwards the Store interface to the store built by the factory. Each
     * create call constructs a fresh RouteStopProcessor.
     */
    fun createWrapper(): StopStore =
        object : StopStore, Store<StopEvent.Event, Unit, MarkerEvent.Stop> by storeFactory.create(
            name = "RouteStopStore",
            initialState = Unit,
            executorFactory = this@RouteStopStoreFactory::RouteStopProcessor,
        ) {}
}
