/*
 * load reconciles binders, keyed by vehicle name, against the shown vehicles on the main thread.
 * It creates markers only for vehicles that are new. After that, each marker is left to its
 * MarkerBinder until it is disposed.
 */
package app.map.loader

import app.cache.Analytics
import app.mapmarker.MarkerEvent
import app.mapmarker.MarkerOptions
import app.marker.MarkerBinder
import app.vehicle.VehicleViewModel
import city.map.MapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One marker per shown vehicle on the current map, with the vehicle's icon; MarkerBinder keeps its
 * position, rotation and icon in step with the vehicle. A press on it is published as the
 * vehicle's route. Markers of vehicles no longer shown, or of a map that went away, are removed.
 */
class VehicleImageLoader(
    private val scope: CoroutineScope,
    private val imageCache: Analytics,
) {
    /**
     * load compares this by reference; a different instance, or null, disposes every binder first.
     */
    private var controller: MapController? = null
    private val binders = mutableMapOf<Int, MarkerBinder>()

    suspend fun load(controller: MapController?, devices: List<VehicleViewModel>) = withContext(Dispatchers.Main) {
        if (controller !== this@VehicleImageLoader.controller) {
            close()
            this@VehicleImageLoader.controller = controller
        }
        if (controller == null) return@withContext
        val shown = devices.map { it.name }.toSet()
        (binders.keys - shown).forEach { binders.remove(it)?.dispose() }
        // A vehicle is skipped when imageCache has no icon for it or createLayer fails, and a
        // later load tries it again.
        devices.filter { it.name !in binders }.forEach { device ->
            val image = imageCache.load(device.vehicleIcon.value) ?: return@forEach
            // The marker starts at the current location and rotation values. Its press event
            // carries device.id, while binders are keyed by device.name.
            val options = MarkerOptions(
                device.location.value, device.rotation.value, image, 0.5 to 0.5, true, 1, null, MarkerEvent.Vehicle(device.id),
            )
            val marker = controller.createLayer(options) ?: return@forEach
            binders[device.name] = MarkerBinder(scope, device, marker, imageCache)
        }
    }

    /**
     * The controller field is kept, so after this the next load with the same map rebuilds every
     * marker.
     */
    fun close() {
        binders.values.forEach { it.dispose() }
        binders.clear()
    }
}
