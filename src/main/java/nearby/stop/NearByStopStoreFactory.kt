/*
 * Builds a city-scoped MVIKotlin store that draws nearby stop markers on the map and reports
 * marker taps as labels. Stops from the page repository become marker options using the theme flag
 * and the selected stop id. They are then trimmed to the camera's bounds and zoom and pushed into
 * an image cache bound to the current map controller. OnResume starts that drawing pipeline and a
 * separate collector of marker events, and OnPause cancels both and clears the markers. StopEvent
 * intents only change the selected id, which restyles markers through the running pipeline.
 */
package nearby.stop

import app.cache.BitmapCache
import app.data.Stop
import app.data.city.CityModule
import app.imagecache.ImageCacheManager
import app.imagecache.StopOptions
import app.mapmarker.MarkerEvent
import app.pages2.PageRepository
import app.theme.ThemeRepository
import app.city.CityDataSource
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import images.Drawables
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

/**
 * Dependencies resolve lazily from the Koin scope built for cityId, so each factory works with
 * that city's repositories and map state.
 */
class NearByStopStoreFactory(
    cityId: Int
) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)
    private val storeHolder by inject<StoreFactory>()
    private val repository by inject<PageRepository>()
    private val gateway by inject<CityDataSource>()
    private val source by inject<ThemeRepository>()
    private val storage by inject<MapState>()
    private val locator by inject<BitmapCache>()

    /**
     * Each call creates a new store with its own executor; the state is always Unit, so all output
     * goes through labels and the map markers.
     */
    fun createStore(): NearByStopStore =
        object : NearByStopStore, Store<NearByStopStore.Intent, Unit, MarkerEvent.Stop> by storeHolder.create(
            name = "NearByStopStore",
            initialState = Unit,
            executorFactory = { NearByStopStoreImpl() }
        ) {}

    private inner class NearByStopStoreImpl : CoroutineExecutor<NearByStopStore.Intent, Nothing, Unit, Nothing, MarkerEvent.Stop>() {
        /**
         * Collector of marker events started by observeStops and cancelled by awaitEntryJob.
         */
        private var loadJob: Job? = null
        /**
         * Marker-drawing pipeline started by loadStops; cancelled before a restart and on pause.
         */
        private var reloadJob: Job? = null

        /**
         * Selected stop id, null when nothing is selected; as a StateFlow, emitting the same id
         * again does not re-run the pipeline.
         */
        private val state = MutableStateFlow<Int?>(null)
        /**
         * Holds the markers currently on the map; refreshed by the pipeline and cleared on pause
         * and dispose.
         */
        private val cacheStore = ImageCacheManager(locator)

        private fun createItem(
            stop: Stop,
            highlighted: Boolean,
            selectedId: Int?
        ): StopOptions {
            return StopOptions(
                uniqueId = stop.id.toString(),
                description = stop.name,
                position = stop.location,
                image =
                    when {
                        // With selectedId 7, stop 7 gets the selected image anchored at its bottom
                        // centre (0.5, 1.0), while stop 8 gets the highlighted or default image,
                        // by the theme flag, anchored at its centre.
                        selectedId != stop.id ->
                            if (highlighted)
                                Drawables.stopHighlighted
                            else Drawables.stopDefault
                        else ->
                            Drawables.stopSelected
                    },
                anchor =
                    when {
                        selectedId != stop.id -> 0.5 to 0.5
                        else -> 0.5 to 1.0
                    },
                zIndex = 0,
                data = MarkerEvent.Stop(stop.id)
            )
        }

        // Stops drawing the markers and removes them from the map
        private suspend fun awaitAndPublish() {
            // Cancelling and joining before the clear means no refresh from the old pipeline can
            // land after the markers are removed.
            reloadJob?.cancelAndJoin()
            reloadJob = null

            // Cleared on the main dispatcher, the same context the pipeline uses when it refreshes
            // the cache.
            withContext(Dispatchers.Main.immediate) {
                cacheStore.clear()
            }
        }

        private suspend fun awaitEntryJob() {
            loadJob?.cancelAndJoin()
            loadJob = null
        }

        // Keeps the markers inside the camera; below the city's zoom bound only the selected one stays
        private fun Flow<List<StopOptions>>.applyScale(): Flow<List<StopOptions>> {
            return combine(
                this,
                stopsFlow(),
                gateway.city.mapLatest {
                    // A null city or missing bound falls back to 16; with camera zoom 14 against
                    // bound 16, only the selected stop is kept.
                    it?.zoomBound ?: 16
                }
            ) { stops, camera, zoom ->
                stops.filter { stop ->
                    camera.contains(stop.position)
                }.run {
                    if (camera.zoom < zoom) {
                        filter { stop -> stop.image == Drawables.stopSelected }
                    } else this
                }
            }
        }

        /**
         * Emits the current controller's traffic state and switches to the new controller's flow
         * whenever the controller is replaced; applyScale uses it as the camera.
         */
        private fun stopsFlow() =
            storage.controllerState
                .filterNotNull()
                .flatMapLatest { controller -> controller.trafficState }
                .filterNotNull()

        /**
         * Re-emits on a new stop list, a theme change or a new selection, so selecting a stop
         * restyles every marker.
         */
        private fun Flow<List<Stop>>.mapToItems(): Flow<List<StopOptions>> {
            return combine(
                this,
                source.getThemeFlow(),
                state.asStateFlow()
            ) { stops, theme, selectedId ->
                stops.map { stop ->
                    createItem(stop, theme, selectedId)
                }
            }
        }

        /**
         * Both cancellations run concurrently, and the call returns only after both finish.
         */
        private suspend fun startLoops(): Unit = coroutineScope {
            launch { awaitAndPublish() }
            launch { awaitEntryJob() }
        }

        /**
         * Each started function cancels its own previous job first, so a repeated OnResume
         * replaces the collectors rather than duplicating them.
         */
        private suspend fun startSideEffects(): Unit = coroutineScope {
            launch { loadStops() }
            launch { observeStops() }
        }

        private suspend fun dispatchIntent(
            intent: NearByStopStore.Intent
        ) {
            when (intent) {
                NearByStopStore.Intent.OnPause ->
                    startLoops()
                NearByStopStore.Intent.OnResume ->
                    startSideEffects()
                is NearByStopStore.Intent.StopEvent ->
                    state.emit(intent.stopId)
            }
        }

        private suspend fun loadStops() {
            reloadJob?.cancelAndJoin()
            // distinctUntilChanged after each stage skips work when stops, items or the visible
            // subset are unchanged; stages up to applyScale run on Default, while the refresh
            // against the current controller runs on Main.
            reloadJob = repository.observeCount()
                .distinctUntilChanged()
                .mapToItems()
                .distinctUntilChanged()
                .applyScale()
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .combine(storage.controllerState.filterNotNull()) { items, controller ->
                    cacheStore.refresh(controller, items)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun observeStops() {
            loadJob?.cancelAndJoin()
            // Follows the current controller's events and publishes each stop tap as a store
            // label; publish runs on Main.
            loadJob = storage.controllerState
                .filterNotNull()
                .flatMapLatest { controller -> controller.events }
                .filterIsInstance<MarkerEvent.Stop>()
                .flowOn(Dispatchers.Default)
                .onEach(::publish)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        override fun executeIntent(intent: NearByStopStore.Intent) {
            // Each intent runs in its own coroutine, so executeIntent returns at once.
            scope.launch {
                dispatchIntent(intent)
            }
        }

        override fun dispose() {
            // Markers are cleared directly here, before super.dispose cancels the executor's
            // coroutines.
            cacheStore.clear()
            super.dispose()
        }
    }
}
