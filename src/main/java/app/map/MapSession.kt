/*
 * Adapts a GoogleMap to the MapController interface: dispatch applies commands to the map, and the
 * listeners set in init push camera, bearing, projection and marker-click data into flows that
 * callers collect. When the camera goes idle, the camera state and the projection are refreshed.
 * Each camera move refreshes the bearing and the projection. A marker click re-emits the
 * MarkerEvent that createLayer stored in the marker's tag. All emissions run as coroutines in the
 * supplied scope, so they stop once that scope is cancelled.
 */
package app.map

import app.color.ColorSetter
import app.map.camera.Camera
import app.mapoffset.ScreenOffsetLocator
import app.mapmarker.Marker
import app.mapmarker.MarkerEvent
import app.mapmarker.MarkerOptions
import app.marker.MarkerAdapter
import app.overlay.MapItem
import app.overlay.PolylineOptions
import city.map.MapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MapSession(
    private val instance: GoogleMap,
    private val scope: CoroutineScope,
) : MapController, CoroutineScope by scope {

    /**
     * Each state flow is seeded from the map when the session is built, so collectors get a value
     * before any camera callback fires.
     */
    private val cameraFlow = MutableStateFlow(MapConvertersKt.toCameraState(instance))
    private val positionFlow = MutableStateFlow(instance.cameraPosition.bearing)
    /**
     * This flow has no replay and no buffer, so a click emitted while nobody collects is dropped,
     * and late subscribers never see earlier clicks.
     */
    private val eventChannel = MutableSharedFlow<MarkerEvent>()
    private val stateFlow = MutableStateFlow(MapConvertersKt.toProjection(instance))

    private val camera = cameraFlow.asStateFlow()
    private val uiState = positionFlow.asStateFlow()
    private val events = eventChannel.asSharedFlow()
    private val states = stateFlow.asStateFlow()

    /**
     * Despite the name, this returns the camera-state flow that the idle listener updates.
     */
    override fun getTrafficState(): StateFlow<Camera> = camera
    override fun getUiState(): StateFlow<Float> = uiState
    override fun getEvents(): SharedFlow<MarkerEvent> = events
    override fun getCameraState(): StateFlow<ScreenOffsetLocator> = states

    init {
        instance.uiSettings.isMyLocationButtonEnabled = false
        instance.setOnCameraIdleListener {
            launch { cameraFlow.emit(MapConvertersKt.toCameraState(instance)) }
            launch { stateFlow.emit(MapConvertersKt.toProjection(instance)) }
        }
        instance.setOnCameraMoveListener {
            launch { positionFlow.emit(instance.cameraPosition.bearing) }
            launch { stateFlow.emit(MapConvertersKt.toProjection(instance)) }
        }
        // Only markers whose tag is a MarkerEvent produce an event. Returning true consumes every
        // click, so the map's default marker-click behaviour does not run.
        instance.setOnMarkerClickListener { marker ->
            (marker.tag as? MarkerEvent)?.let { event ->
                scope.launch { eventChannel.emit(event) }
            }
            true
        }

        positionFlow.value = instance.cameraPosition.bearing
    }

    override fun dispatch(input: MapController.MapCommand) {
        when (input) {
            is MapController.MapCommand.TypeCommand ->
                instance.mapType = MapConvertersKt.toMapType(input.value)

            is MapController.MapCommand.CameraCommand -> {
                val update = MapConvertersKt.toCameraUpdate(input.update, instance)
                // isAnimated chooses between a smooth animated transition and an immediate jump to
                // the new camera.
                when (input.isAnimated) {
                    true -> instance.animateCamera(update)
                    false -> instance.moveCamera(update)
                }
            }

            is MapController.MapCommand.LocationCommand ->
                instance.isMyLocationEnabled = input.isEnabled

            is MapController.MapCommand.StyleCommand ->
                instance.setMapStyle(MapStyleOptions(input.json))

            is MapController.MapCommand.TrafficCommand ->
                instance.isTrafficEnabled = input.isEnabled
        }
    }

    override fun createLayer(options: MarkerOptions): Marker? {
        // addMarker can return null, in which case no adapter is made and the caller gets null.
        val mapMarker = instance.addMarker(MapConvertersKt.toMarkerOptions(options)) ?: return null
        // The click listener casts this tag back to MarkerEvent, so data that is not a MarkerEvent
        // never yields click events.
        mapMarker.tag = options.data
        return MarkerAdapter(mapMarker)
    }

    override fun createSearch(options: PolylineOptions): MapItem {
        return ColorSetter(instance.addPolyline(MapConvertersKt.toPolylineOptions(options)))
    }
}
