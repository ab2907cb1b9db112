package routestop.store

import app.map.camera.Camera
import city.map.MapController
import city.map.MapState
import kotlinx.coroutines.flow.StateFlow

/** The map's controller once the map is shown. */
internal val MapState.controller: StateFlow<MapController?> get() = controllerState

/** Where the map's camera stands. */
internal val MapController.camera: StateFlow<Camera> get() = trafficState
