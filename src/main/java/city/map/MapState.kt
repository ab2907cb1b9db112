/*
 * Keeps the map's shared UI state in coroutine flows: a traffic toggle, the current map controller
 * and a stream of camera commands. Writers go through the suspend methods and readers collect only
 * the read-only views, so only this class mutates the backing flows.
 */
package city.map

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds traffic, controller and camera-update streams, exposing read-only views of them.
 */
class MapState {
    private val trafficEnabled = MutableStateFlow(false)

    // Camera updates use a replay of 1, so a late collector still gets the latest command.
    private val cameraUpdateSink = MutableSharedFlow<MapController.MapCommand.CameraCommand>(replay = 1)

    /**
     * Null until the first emitController call. A StateFlow ignores an emit equal to its current
     * value, so emitting the same controller again notifies no collector.
     */
    private val controller = MutableStateFlow<MapController?>(null)

    val trafficState: StateFlow<Boolean> = trafficEnabled.asStateFlow()

    val cameraUpdates: SharedFlow<MapController.MapCommand.CameraCommand> = cameraUpdateSink.asSharedFlow()

    val controllerState: StateFlow<MapController?> = controller.asStateFlow()

    // The emit suspends only when a subscriber has not yet taken the replayed value.
    suspend fun emitCameraUpdate(cameraUpdate: MapController.MapCommand.CameraCommand) {
        cameraUpdateSink.emit(cameraUpdate)
    }

    suspend fun emitController(mapController: MapController) {
        controller.emit(mapController)
    }

    // The new value is the negation of the current state, so two toggles in a row restore the
    // original.
    suspend fun toggleTraffic() {
        trafficEnabled.emit(!trafficState.value)
    }
}
