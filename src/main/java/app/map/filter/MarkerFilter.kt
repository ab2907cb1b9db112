/*
 * Narrows observed vehicle lists for map markers according to the kind of VehicleFilter passed to
 * filter. Route and Line select vehicles by id from the PageCache flow. Nearby chains three
 * stages: it keeps vehicles named in the user-type map and pushes their target, drops those
 * without enableCompress while the traffic flag is on, then thins the rest against the latest
 * expanded camera. The camera stage emits into each kept vehicle's loading flow, so these lists
 * also drive per-marker state as they pass through.
 */
package app.map.filter

import app.map.camera.Camera
import app.vehicle.CustomType
import app.vehicle.VehicleFilter
import app.vehicle.VehicleViewModel
import city.map.MapState
import kotlinx.coroutines.flow.*
import kotlin.math.floor

class MarkerFilter(
    private val manager: MapState,
    private val repository: PageCache
) {
    private companion object

    /**
     * Keeps only camera-visible vehicles. At zoom 16 or above, or with 30 or fewer visible, it
     * returns all of them and marks each as not loading.
     */
    private suspend fun List<VehicleViewModel>.filterByCamera(
        camera: Camera
    ): List<VehicleViewModel> {
        val selected = filter { it.isCameraVisible(camera) }

        if (camera.zoom >= 16f) {
            selected.forEach { it.loading.emit(false) }
            return selected
        }

        if (selected.size <= 30) {
            selected.forEach { it.loading.emit(false) }
            return selected
        }

        // Split the visible area into a 16x16 grid and keep one vehicle per key and cell
        val uniqueKeys = mutableListOf<String>()

        // Each step is one sixteenth of the camera span. For example, latitudes 10.0 to 11.6 give
        // a latStep of 0.1, so a vehicle at 10.35 falls in row 3.
        val latStep = (camera.northEast.lat - camera.southWest.lat) / 16.0
        val lonStep = (camera.northEast.lon - camera.southWest.lon) / 16.0

        return selected.mapNotNull { deviceState ->
            val zone = deviceState.location.value

            val row = floor((zone.lat - camera.southWest.lat) / latStep).toInt()
            val col = floor((zone.lon - camera.southWest.lon) / lonStep).toInt()

            // The key mixes status, target ordinal and grid cell, so vehicles in the same cell
            // that differ in status or target are all kept. For each key, only the first vehicle
            // in list order survives.
            val key = "${deviceState.infoStatus.value}-${deviceState.target.value?.ordinal}-$row-$col"

            if (uniqueKeys.contains(key)) {
                return@mapNotNull null
            }

            uniqueKeys.add(key)
            // Only the vehicles that survive the thinning get loading set to true. Dropped
            // vehicles receive no emission at all.
            deviceState.loading.emit(true)
            deviceState
        }
    }

    private suspend fun List<VehicleViewModel>.filterByUser(
        map: Map<Int, CustomType?>
    ): List<VehicleViewModel> {
        // An empty map keeps every vehicle and clears its target, instead of dropping them all.
        if (map.isEmpty()) {
            forEach { deviceState ->
                deviceState.target.emit(null)
            }
            return this
        }

        return mapNotNull { deviceState ->
            val key = deviceState.id

            if (!map.containsKey(key)) {
                return@mapNotNull null
            }

            deviceState.target.emit(map[key])

            deviceState
        }
    }

    /**
     * Follows the traffic state of whichever non-null controller is latest and skips repeated
     * values. It then widens each camera by 300.0 through expandByDistance.
     */
    private fun managerItems(): Flow<Camera> {
        return manager.controllerState
            .filterNotNull()
            .transformLatest { controller -> emitAll(controller.trafficState) }
            .distinctUntilChanged()
            .map { camera ->
                Camera.Companion(null).expandByDistance(camera, 300.0)
            }
    }

    private fun combineFlowsByEnabled(
        state: Flow<List<VehicleViewModel>>
    ): Flow<List<VehicleViewModel>> {
        // When the traffic flag is true, only vehicles with enableCompress pass; otherwise the
        // list is unchanged. A new list or a new flag value both trigger re-evaluation.
        return state.combine(manager.trafficState) { value1, value2 ->
            if (value2) {
                value1.filter { deviceState ->
                    deviceState.enableCompress
                }
            } else {
                value1
            }
        }
    }

    fun filter(
        filter: VehicleFilter
    ): Flow<List<VehicleViewModel>> {
        when (filter) {
            is VehicleFilter.Route -> {
                // Keeps the vehicles whose id equals wheelCount.
                return repository.observe(filter).map { array ->
                    array.filter { vehicle -> vehicle.id == filter.wheelCount }
                }
            }

            is VehicleFilter.Nearby -> {
                val userItems = repository.observe(filter)
                val userTypes = filter.users
                val stateForUser = userItems.combine(userTypes) { vehicles, map ->
                    vehicles.filterByUser(map)
                }

                return combineFlowsByEnabled(stateForUser)
                    .combine(managerItems()) { state, camera ->
                        state.filterByCamera(camera)
                    }
            }

            is VehicleFilter.Line -> {
                // A new ids value cancels the previous inner observation. A null value yields a
                // single empty list.
                return filter.ids.transformLatest { target ->
                    if (target == null) {
                        emitAll(flowOf(emptyList()))
                        return@transformLatest
                    }
                    emitAll(repository.observe(filter).map { vehicles ->
                        vehicles.filter { vehicle -> target.contains(vehicle.id) }
                    })
                }
            }
        }
    }
}
