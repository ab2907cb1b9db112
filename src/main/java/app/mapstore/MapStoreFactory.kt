/*
 * Builds a stateless MVIKotlin store that connects a map controller to app settings. A SetMap
 * intent hands the controller to the executor. The executor registers the controller with
 * MapState, then starts five flow collections in its own scope: camera updates, location access,
 * theme plus POI style, traffic and map type. Each collection turns its values into a
 * MapController command and dispatches it on the main thread. Each collection's Job is kept in its
 * own field, so a later SetMap replaces it.
 */
package app.mapstore

import app.mapsettings.MapTrafficSettings
import app.mapsettings.MapTypeSettings
import app.mapsettings.PoiSettings
import app.media.LocationAccess
import app.registry.Groups
import app.resources.TypeSource
import app.theme.ThemeRepository
import city.map.MapController
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import dev.icerock.moko.resources.FileResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MapStoreFactory : KoinComponent {
    private val store: StoreFactory by inject()
    private val repository: MapState by inject()
    private val camera: ThemeRepository by inject()
    private val typeSource: TypeSource by inject()
    private val location: LocationAccess by inject()
    private val settings: PoiSettings by inject()
    private val style: MapTypeSettings by inject()
    private val state: MapTrafficSettings by inject()

    fun createStore(): MapStore = MapStoreProxy()

    /**
     * Store calls are forwarded to the instance built by the injected StoreFactory; the executor
     * factory is a constructor reference, so each created store gets a fresh MapStoreImpl.
     */
    private inner class MapStoreProxy : MapStore, Store<MapStore.Intent, Unit, Nothing> by store.create(
        name = "MapStore",
        initialState = Unit,
        executorFactory = this@MapStoreFactory::MapStoreImpl,
    )

    private inner class MapStoreImpl : CoroutineExecutor<MapStore.Intent, Nothing, Unit, Nothing, Nothing>() {
        // Each Job field holds one collection started by an observe method. It is cancelled and
        // joined before being reassigned, so a second SetMap leaves one collector per stream,
        // bound to the newest controller.
        private var locationJob: Job? = null

        private var cameraJob: Job? = null

        private var searchJob: Job? = null

        private var mapTypeJob: Job? = null

        private var styleJob: Job? = null

        // Attaches the map instance and starts feeding it every input stream.
        private suspend fun collectEvents(mapInstance: MapController) {
            // coroutineScope waits for all six children. The observe methods return as soon as
            // launchIn starts their job in the executor scope, so this suspends only until
            // emitController and the cancel-and-join steps finish.
            coroutineScope {
                launch { repository.emitController(mapInstance) }
                launch { observeMapType(mapInstance) }
                launch { observeLocations(mapInstance) }
                launch { observeCamera(mapInstance) }
                launch { observeSearch(mapInstance) }
                launch { observeStyles(mapInstance) }
            }
        }

        private suspend fun observeLocations(mapInstance: MapController) {
            mapTypeJob?.cancelAndJoin()
            mapTypeJob = repository.cameraUpdates
                .onEach(mapInstance::dispatch)
                .flowOn(Dispatchers.Main.immediate)
                .launchIn(scope)
        }

        private suspend fun observeStyles(mapInstance: MapController) {
            locationJob?.cancelAndJoin()
            locationJob = location.getState()
                .map { it is LocationAccess.AccessState.Enable }
                .map(MapController.MapCommand::LocationCommand)
                .flowOn(Dispatchers.Default)
                .onEach(mapInstance::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun observeCamera(mapInstance: MapController) {
            styleJob?.cancelAndJoin()
            // The theme value and POI flag are folded into one style file; distinctUntilChanged
            // skips re-reading when a new pair maps to the same resource as the last one.
            styleJob = combine(camera.getThemeFlow(), settings.poiState, ::toStyleFile)
                .distinctUntilChanged()
                .map { typeSource.read(it) }
                .map(MapController.MapCommand::StyleCommand)
                .flowOn(Dispatchers.Default)
                .onEach(mapInstance::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun observeSearch(mapInstance: MapController) {
            cameraJob?.cancelAndJoin()
            // The traffic value is wrapped as is, with no filtering of repeats.
            cameraJob = state.trafficState
                .map(MapController.MapCommand::TrafficCommand)
                .flowOn(Dispatchers.Default)
                .onEach(mapInstance::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun observeMapType(mapInstance: MapController) {
            searchJob?.cancelAndJoin()
            searchJob = style.mapTypeState
                .map(MapController.MapCommand::TypeCommand)
                .flowOn(Dispatchers.Default)
                .onEach(mapInstance::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private fun toStyleFile(
            showTraffic: Boolean,
            showPoi: Boolean,
        ): FileResource = when {
            // The first flag outranks the second: (true, false) gives trafficStyle, (false, true)
            // poiStyle, (false, false) baseStyle.
            showTraffic && showPoi -> Groups.Map.trafficPoiStyle()
            showTraffic -> Groups.Map.trafficStyle()
            showPoi -> Groups.Map.poiStyle()
            else -> Groups.Map.baseStyle()
        }

        override fun executeIntent(intent: MapStore.Intent) {
            // executeIntent cannot suspend, so each intent runs in its own coroutine in the
            // executor scope; cancelling that scope on dispose also ends every collection.
            scope.launch { routeIntent(intent) }
        }

        private suspend fun routeIntent(intent: MapStore.Intent) {
            when (intent) {
                is MapStore.Intent.SetMap -> collectEvents(intent.value)
            }
        }
    }
}
