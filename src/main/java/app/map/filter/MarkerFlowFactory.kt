/*
 * Builds the marker-loading flow for one filter. Vehicles come from PreviewSyncer on the IO
 * dispatcher, and each pairing with the latest map controller feeds both image loaders and emits
 * the vehicle count. Both loaders are closed when the flow ends.
 */
package app.map.filter

import app.badge.BadgeRenderer
import app.badge.Metrics
import app.cache.Analytics
import app.map.loader.NumberImageLoader
import app.map.loader.VehicleImageLoader
import app.settings2.VehicleEnableRepository
import app.vehicle.VehicleFilter
import city.map.MapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class MarkerFlowFactory(
    private val manager: MapState,
    private val source: PreviewSyncer,
    private val imageSize: Metrics,
    private val vehicleImageCache: Analytics,
    private val numberImageFactory: BadgeRenderer,
    private val enablePreference: VehicleEnableRepository
) {
    fun createMarkerFlow(
        scope: CoroutineScope,
        filter: VehicleFilter
    ): Flow<Int>? {
        // The preference is read once here, so turning it off later does not stop a flow that was
        // already returned.
        if (enablePreference.state.value.not()) {
            return null
        }
        val iconLoader = VehicleImageLoader(scope, vehicleImageCache)
        val preloader = NumberImageLoader(scope, imageSize, numberImageFactory)
        return source.observe(scope, filter)
            .flowOn(Dispatchers.IO)
            .combine(
                manager.controllerState
            ) { devices, controller ->
                iconLoader.load(controller, devices)
                preloader.load(controller, devices)
                // Only the count leaves the flow; the loaders consume the vehicle list itself.
                devices.size
            }
            .onCompletion {
                // The loaders belong to this flow alone, so completion or cancellation releases
                // them.
                iconLoader.close()
                preloader.close()
            }
            .flowOn(Dispatchers.Default)
    }
}
