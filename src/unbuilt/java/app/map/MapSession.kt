package app.map

import Sc.c_2
import Uc.g_2
import app.color.ColorSetter
import app.mapmarker.Marker
import app.mapmarker.MarkerEvent
import app.mapmarker.MarkerOptions
import app.marker.MarkerAdapter
import app.overlay.MapItem
import app.overlay.PolylineOptions
import city.map.MapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MapSession(
    private val instance: c_2,
    private val scope: CoroutineScope,
) : MapController, CoroutineScope by scope {

    private val cameraFlow = MutableStateFlow(instance.cameraState())
    private val positionFlow = MutableStateFlow(instance.d().d)
    /**
     * With no subscribers, emit returns at once and the event is lost; nothing is replayed to
     * later collectors.
     */
    private val eventChannel = MutableSharedFlow<MarkerEvent>()
    private val stateFlow = MutableStateFlow(instance.mapState())

    override val camera = cameraFlow.asStateFlow()
    override val uiState = positionFlow.asStateFlow()  // ✅ реализует uiState

    override val events = eventChannel.asSharedFlow()
    override val states = stateFlow.asStateFlow()

    init {
        instance.f().a(false)
        // Both callbacks re-read mapState(), so states changes on either kind of update.
        instance.k {
            // Each emit runs as its own coroutine, so values are read when it runs, not when the
            // callback fired.
            launch { cameraFlow.emit(instance.cameraState()) }
            launch { stateFlow.emit(instance.mapState()) }
        }
        instance.l {
            launch { positionFlow.emit(instance.d().d) }
            launch { stateFlow.emit(instance.mapState()) }
        }
        // Only markers whose a() value is a MarkerEvent produce an event; the listener returns
        // true either way.
        instance.m { marker ->
            (marker.a() as? MarkerEvent)?.let { event ->
                scope.launch { eventChannel.emit(event) }
            }
            true
        }

        // ✅ Инициализация uiState позицией камеры
        positionFlow.value = instance.d().d
    }

    override fun dispatch(input: MapController.MapCommand) {
        when (input) {
            is MapController.MapCommand.TypeCommand ->
                instance.i(input.type.toMapType())

            is MapController.MapCommand.CameraCommand -> {
                val update = input.update.toUpdate(instance)
                when (input.animate) {
                    true -> instance.c(update)
                    false -> instance.g(update)
                }
            }

            is MapController.MapCommand.LocationCommand ->
                instance.j(input.enabled)

            is MapController.MapCommand.StyleCommand ->
                instance.h(g_2(input.json))

            is MapController.MapCommand.TrafficCommand ->
                instance.n(input.enabled)
        }
    }

    override fun createLayer(options: MarkerOptions): Marker? {
        // A null from instance.a yields null here, and no tag is set.
        val mapMarker = instance.a(options.toMarkerOptions()) ?: return null
        mapMarker.g(options.tag)
        return MarkerAdapter(mapMarker)
    }

    override fun createSearch(options: PolylineOptions): MapItem {
        return ColorSetter(instance.b(options.toPolylineOptions()))
    }
}
