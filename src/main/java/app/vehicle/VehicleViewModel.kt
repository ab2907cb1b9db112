/*
 * Holds the map display state of one vehicle as StateFlows: location, rotation, icon, badge and
 * status. setPackageInfo only stores the newest Vehicle, and nothing is emitted until loadMarker
 * runs. loadMarker compares the stored time with the last applied one. It then moves the marker
 * directly, hands the change to an animator, or only refreshes the icon and badge. setItem lets
 * route planner steps push a position and bearing straight into the same flows.
 */
package app.vehicle

import app.map.camera.Camera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import mapping.VehicleIcons
import mapping.VehicleMarkers
import app.route.RoutePlanner
import app.route.VehicleAnimator

class VehicleViewModel(remote: Vehicle) {

    private val vehicleSource = VehicleSource(remote)
    val enableCompress = remote.hasLowFloor
    val number = remote.transportKey
    val id = remote.routeId
    val name = remote.id
    private val code = remote.name
    val loading = MutableStateFlow(false)
    val infoStatus = MutableStateFlow(remote.status)
    val target = MutableStateFlow<CustomType?>(null)
    private val angle = MutableStateFlow(remote.angle.toFloat())
    private val currentLocation = MutableStateFlow(remote.location)
    private val icon = MutableStateFlow(VehicleIcons.toIcon(remote, false, null))
    private val bus = MutableStateFlow(VehicleMarkers.toBadge(remote, null))

    val rotation = angle.asStateFlow()
    val location = currentLocation.asStateFlow()
    val vehicleIcon = icon.asStateFlow()
    val tileLayer = bus.asStateFlow()

    /**
     * Either the shown position or the latest received position inside the camera counts as
     * visible, so a marker whose shown position lags behind still counts.
     */
    fun isCameraVisible(camera: Camera): Boolean {
        return camera.contains(location.value) || vehicleSource.isCameraAvailable(camera)
    }

    suspend fun loadMarker(animator: VehicleAnimator?) {
        vehicleSource.loadAll(animator)
    }

    fun setPackageInfo(vehicle: Vehicle) {
        vehicleSource.setVehicle(vehicle)
    }

    suspend fun setItem(item: RoutePlanner.Package) {
        currentLocation.emit(item.location)
        angle.emit(item.bearing.toFloat())
    }

    private inner class VehicleSource(remote: Vehicle) {

        private var packageInfo = remote
        /**
         * Time of the last vehicle whose position and status were applied; loadAll compares it
         * with packageInfo.time.
         */
        private var vehicleUpdatedAt = remote.time

        private suspend fun syncSpeed(vehicle: Vehicle) {
            currentLocation.emit(vehicle.location)
            angle.emit(vehicle.angle.toFloat())
        }

        private suspend fun syncRoute(vehicle: Vehicle) {
            icon.emit(VehicleIcons.toIcon(vehicle, loading.value, target.value))
            bus.emit(VehicleMarkers.toBadge(vehicle, target.value))
        }

        suspend fun loadAll(animator: VehicleAnimator?) {
            val vehicle = packageInfo
            // True when the stored vehicle's time equals the last applied time, meaning no new
            // data has arrived since the previous call.
            val updated = vehicleUpdatedAt == vehicle.time

            // Position and status are only pushed when the vehicle's time has changed.
            if (updated) {
                animator?.createIfIdle(vehicle)
            } else {
                // With an animator the movement is left to it; without one, location and angle
                // jump straight to the new values.
                if (animator != null) {
                    animator.onStatusChanged(vehicle)
                } else {
                    syncSpeed(vehicle)
                }
                infoStatus.emit(vehicle.status)
                vehicleUpdatedAt = vehicle.time
            }
            // Icon and badge are rebuilt on every call, even when the time is unchanged, because
            // loading and target can change without a new vehicle update.
            syncRoute(vehicle)
        }

        fun isCameraAvailable(camera: Camera): Boolean {
            return camera.contains(packageInfo.location)
        }

        fun setVehicle(remote: Vehicle) {
            packageInfo = remote
        }
    }
}
