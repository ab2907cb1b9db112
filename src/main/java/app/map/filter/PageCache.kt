/*
 * Keeps a map of view models keyed by vehicle id in step with each list the remote source emits
 * for a filter. Each emission drops ids that are absent, then reuses or creates models for the
 * rest and emits them in list order. An upstream error empties the map and ends the flow.
 */
package app.map.filter

import app.vehicle.Vehicle
import app.vehicle.VehicleFilter
import app.vehicle.VehicleViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vehicle.remote.VehicleRemoteSource

class PageCache(private val remote: VehicleRemoteSource) {
    private val mutex = Mutex()
    private val items = mutableMapOf<Int, VehicleViewModel>()

    fun observe(filter: VehicleFilter): Flow<List<VehicleViewModel>> {
        return remote
            .vehicleFlow(filter)
            .map { toCacheItems(it) }
            .catch { clearAll() }
    }

    /**
     * Returns the live map itself, and reads it without taking the mutex.
     */
    fun getItems(): MutableMap<Int, VehicleViewModel> {
        return items
    }

    private suspend fun clearAll() {
        mutex.withLock {
            items.clear()
        }
    }

    private fun getOrCreateItem(vehicle: Vehicle): VehicleViewModel {
        // Runs only under the lock taken in toCacheItems. A cached id keeps its instance, and
        // setPackageInfo refreshes both new and reused models.
        return items.getOrPut(vehicle.id) {
            VehicleViewModel(vehicle)
        }.apply {
            setPackageInfo(vehicle)
        }
    }

    private suspend fun toCacheItems(vehicles: List<Vehicle>): List<VehicleViewModel> {
        // For emission [3, 5] over cache {1, 3}, key 1 is dropped, 3 is reused and 5 is created.
        val requestedIds = vehicles.map { it.id }.toSet()
        return mutex.withLock {
            // Aplicamos retainAll sobre el set de claves (vista en vivo sobre el mutableMap) para eliminar
            // del mapa todo elemento cuyo id no esté en requestedIds.
            items.keys.retainAll(requestedIds)
            vehicles.map { getOrCreateItem(it) }
        }
    }
}
