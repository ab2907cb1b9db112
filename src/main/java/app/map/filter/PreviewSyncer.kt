/*
 * Runs one VehicleAnimator per listed vehicle whose route is already cached, then refreshes every
 * cached marker. observe combines the filtered list with the cache's update signal, so a newly
 * stored route reruns the task sync against the latest list. Each combined result triggers
 * loadAllPages. An exception anywhere upstream cancels and clears all tasks.
 */
package app.map.filter

import app.route.VehicleAnimator
import app.vehicle.VehicleFilter
import app.vehicle.VehicleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class PreviewSyncer(
    private val previewCache: PreviewCache,
    private val repository: PageCache
){

    private val tasks = mutableMapOf<Int, VehicleAnimator>()

    /**
     * Refreshes every cached page in parallel and returns once all have finished; a vehicle
     * without an animation task jumps to its new position.
     */
    private suspend fun loadAllPages() = coroutineScope {
        repository
            .getItems()
            .keys
            .toList()
            .map { key -> launch {
                // Each coroutine rereads the map, so a key removed after the key snapshot was
                // taken is skipped.
                repository.getItems()[key]?.loadMarker(tasks[key])
            } }
            .joinAll()
    }

    private fun startTasks(list: List<VehicleViewModel>, scope: CoroutineScope) {
        // Vehicles that already have a task are skipped, so a running animation is not restarted.
        list.forEach { vehicle ->
            if (tasks.containsKey(vehicle.name)) return@forEach
            startTask(vehicle, scope)
        }
    }

    private fun startTask(vehicle: VehicleViewModel, scope: CoroutineScope) {
        // The elvis return leaves a vehicle without a task until its route is cached; the next
        // update emission retries it.
        tasks[vehicle.name] = VehicleAnimator(
            scope,
            vehicle,
            previewCache.loaded[vehicle.id] ?: return
        )
    }

    private fun removeStale(list: List<VehicleViewModel>) {
        // For example, tasks {1, 2} and list names {2, 3} give {1}.
        val keysToRemove = tasks.keys - list.map { it.name }.toSet()
        keysToRemove.forEach { key ->
            tasks[key]?.cancel()
            tasks.remove(key)
        }
    }

    fun observe(scope: CoroutineScope, filter: VehicleFilter) = previewCache
        .observe(scope, filter)
        .combine(previewCache.updates.onStart { emit(Unit) }) { list, _ ->
            removeStale(list)
            startTasks(list, scope)
            list
        }
        .onEach { loadAllPages() }
        .catch {
            tasks.forEach { it.value.cancel() }
            tasks.clear()
        }

}
