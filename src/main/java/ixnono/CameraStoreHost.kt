/*
 * Builds a store that moves the nearby map's camera when the screen starts and records it when the
 * screen stops. Start reads the saved centre from the nearby centre store, falls back to the
 * city's centre, and sends a camera command through the map state. Stop reads the controller's
 * current camera and writes it back to the same store, closing the loop for the next Start. The
 * city's Koin scope supplies all four dependencies.
 */
package ixnono

import app.city.CityDataSource
import app.compile.NearbyCenterStore
import app.data.city.CityModule
import app.map.camera.CameraCommand
import city.map.MapController
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** Builds the nearby camera store of the city [cityId]. */
class CameraStoreHost(cityId: Int) : KoinScopeComponent {
    /**
     * The by inject() fields below are resolved lazily from this city scope on their first read.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val mapState: MapState by inject()
    private val centerStore: NearbyCenterStore by inject()
    private val cityData: CityDataSource by inject()

    /**
     * Each call builds a new store with no bootstrapper, so nothing runs until an event arrives.
     */
    fun createActor(): CameraStore =
        object : CameraStore, Store<CameraStore.Event, Unit, Nothing> by storeFactory.create(
            name = "CameraStore",
            initialState = Unit,
            executorFactory = ::Executor,
        ) {}

    private inner class Executor : CoroutineExecutor<CameraStore.Event, Nothing, Unit, Nothing, Nothing>() {
        override fun executeIntent(intent: CameraStore.Event) {
            when (intent) {
                // Start and Stop each launch their own coroutine in the executor's scope and
                // return at once.
                CameraStore.Event.Start -> scope.launch { moveToCenter() }
                CameraStore.Event.Stop -> scope.launch { saveCenter() }
            }
        }

        // The saved nearby centre, or the city's centre before one was saved.
        private suspend fun moveToCenter() {
            // Example: with nothing saved and a city whose zoomCenter is 12, the camera goes to
            // the city's centre at zoom 12f. With nothing saved and no city loaded, the function
            // returns without moving.
            val (center, zoom) = centerStore.loadNearbyCenter()
                ?: cityData.city.value?.let { it.center to it.zoomCenter.toFloat() }
                ?: return
            mapState.emitCameraUpdate(
                MapController.MapCommand.CameraCommand(CameraCommand.Point(center, zoom), false)
            )
        }

        private suspend fun saveCenter() {
            // If the map controller or its camera state is absent, nothing is saved and the
            // earlier saved centre stays.
            val camera = mapState.controllerState.value?.trafficState?.value ?: return
            centerStore.saveNearbyCenter(camera.center, camera.zoom)
        }
    }
}
