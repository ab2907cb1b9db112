/*
 * load receives the current map and the shown vehicles. On the main thread it reconciles the
 * badges map, keyed by vehicle name, against that list. Badges that already exist are not touched
 * here, because their VehicleMarkerController keeps them updated. close disposes every badge, and
 * a change of map triggers it.
 */
package app.map.loader

import app.badge.BadgeRenderer
import app.badge.Metrics
import app.mapmarker.MarkerOptions
import app.marker.VehicleMarkerController
import app.vehicle.VehicleViewModel
import city.map.MapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The number badges beside the shown vehicles that have a number: one marker each on the current
 * map, kept beside its vehicle by VehicleMarkerController and redrawn when the number's colours
 * change. Badges of vehicles no longer shown, or of a map that went away, are removed.
 */
class NumberImageLoader(
    private val scope: CoroutineScope,
    private val imageSize: Metrics,
    private val imageFactory: BadgeRenderer,
) {
    /**
     * close leaves this field as it is. After an outside close, the next load with the same map
     * therefore rebuilds every badge.
     */
    private var controller: MapController? = null
    private val badges = mutableMapOf<Int, VehicleMarkerController>()

    suspend fun load(controller: MapController?, devices: List<VehicleViewModel>) = withContext(Dispatchers.Main) {
        // !== compares references, so any other map instance, null included, disposes all badges
        // before they are rebuilt.
        if (controller !== this@NumberImageLoader.controller) {
            close()
            this@NumberImageLoader.controller = controller
        }
        if (controller == null) return@withContext
        val shown = devices.map { it.name }.toSet()
        (badges.keys - shown).forEach { badges.remove(it)?.dispose() }
        // A vehicle is skipped when it has no tileLayer value, when its render fails, or when no
        // marker can be created. A skipped vehicle stays out of badges, so the next load tries it
        // again.
        devices.filter { it.name !in badges }.forEach { device ->
            val params = device.tileLayer.value ?: return@forEach
            val image = imageFactory.render(params).getOrNull() ?: return@forEach
            // The badge is centred on the vehicle's current location with rotation 0, so it does
            // not turn with the vehicle.
            val options = MarkerOptions(device.location.value, 0f, image.image, 0.5 to 0.5, false, 2, params.text, null)
            val marker = controller.createLayer(options) ?: return@forEach
            // The size flow is fixed at imageSize.size at the moment the badge is created.
            badges[device.name] = VehicleMarkerController(
                scope, device, params, marker, controller.cameraState, MutableStateFlow(imageSize.size), imageFactory,
            )
        }
    }

    fun close() {
        badges.values.forEach { it.dispose() }
        badges.clear()
    }
}
