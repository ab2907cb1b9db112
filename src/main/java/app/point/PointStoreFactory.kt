/*
 * Builds an MVIKotlin store that links the current city to the map camera. When the store starts,
 * the bootstrapper's single Unit action makes the executor point the camera at the current city. A
 * later Refresh command reads the active controller's center and sends it out as a Picked event.
 * Dependencies are resolved lazily from the Koin scope chosen by koinId. The wrapper hands the
 * Store interface to the store that the injected factory builds.
 */
package app.point

import app.data.city.CityModule
import app.map.camera.CameraCommand
import app.city.CityDataSource
import city.map.MapController
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PointStoreFactory(koinId: Int) : KoinScopeComponent {
    /**
     * Scope for this component and id; the `scope` override below reads its value, and the three
     * injected fields resolve from it on first access.
     */
    private val koinScope = CityModule.cityFlow(this, koinId)
    private val pointSource      by inject<CityDataSource>()
    private val pointWorker      by inject<MapState>()
    private val pointStore by inject<StoreFactory>()

    /**
     * Each call builds a new wrapper, and with it a new underlying store and executor, since
     * pointStore.create runs when the wrapper is constructed.
     */
    fun createStore(): PointStore =

        PointStoreWrapper()

    override val scope: Scope
        get() = koinScope.value

    /**
     * The wrapper delegates all Store behaviour to the store built by pointStore, so callers get
     * PointStore while the executor below handles the work.
     */
    private inner class PointStoreWrapper :
        PointStore,
        Store<PointStore.Command, Unit, PointStore.Event> by pointStore.create(
            name            = "PointStore",
            initialState    = Unit,
            bootstrapper    = SimpleBootstrapper(Unit),
            executorFactory = this@PointStoreFactory::PointStoreViewModel
        )

    private inner class PointStoreViewModel :
        CoroutineExecutor<PointStore.Command, Unit, Unit, Nothing, PointStore.Event>() {

        /**
         * Runs for the Unit action that SimpleBootstrapper dispatches at store start. `scope` here
         * is the executor's own coroutine scope, which shadows the factory's Koin scope.
         */
        override fun executeAction(action: Unit) {
            scope.launch { loadPointValue() }
        }

        override fun executeIntent(intent: PointStore.Command) {
            scope.launch { handleIntent(intent) }
        }

        // Moves the map camera to the current city without animation.
        private suspend fun loadPointValue() {
            // With no city loaded yet, the camera stays where it is and nothing retries later.
            val value = pointSource.city.value ?: return

            pointWorker.emitCameraUpdate(
                MapController.MapCommand.CameraCommand(
                    CameraCommand.Point(
                        value.center,
                        value.zoomCenter.toFloat(),
                    ),
                    false
                )
            )
        }

        /**
         * The when is an expression body, so it must cover every Command; a new command needs a
         * branch here.
         */
        private suspend fun handleIntent(intent: PointStore.Command) =
            when (intent) {
                PointStore.Command.Refresh ->
                    loadPointMap()
            }

        // Publishes the current camera position of the active map controller.
        private suspend fun loadPointMap() {
            // No event is published while no map controller is attached.
            val state = pointWorker.controllerState.value ?: return

            val stateValue = state.trafficState.value

            // Sent as a one-off label to observers; the store's state stays Unit.
            publish(
                PointStore.Event.Picked(stateValue.center)
            )
        }
    }

}
