/*
 * Preloads a route for each vehicle id in a filtered list and emits on updates whenever one is
 * stored. observe passes each list to syncItems. When the animation setting is on, syncItems
 * starts loads for new ids; when it is off, it drops everything. Each load runs in its own
 * coroutine under a per-id mutex that exists only while that load is in flight.
 */
package app.map.filter

import app.route.RouteDataLoader
import app.route.RoutePlanner
import app.settings2.VehicleAnimationRepository
import app.vehicle.VehicleFilter
import app.vehicle.VehicleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PreviewCache(
    private val source: MarkerFilter,
    private val animatorFactory: RouteDataLoader,
    private val preferenceAnimation: VehicleAnimationRepository
) {

    private val mutex = Mutex()
    private val mutexes = mutableMapOf<Int, Mutex>()
    val loaded = mutableMapOf<Int, RoutePlanner>()
    val updates = MutableSharedFlow<Unit>()

    private fun clear() {
        loaded.clear()
        mutexes.clear()
    }

    private suspend fun loadPage(page: Int) {
        // A failed load stores nothing and emits nothing. Because its mutex is removed afterwards,
        // the id is tried again on the next list.
        loaded[page] = animatorFactory.loadRoute(page).getOrNull() ?: return
        updates.emit(Unit)
    }

    private fun syncItems(scope: CoroutineScope, list: List<VehicleViewModel>) {
        if (!preferenceAnimation.state.value) clear()
        else list.forEach { preloadPage(scope, it.id) }
    }

    private suspend fun unloadPage(page: Int) {
        // The shared mutex guards only the mutexes map; the per-id mutex serialises loads of the
        // same id.
        mutex.withLock {
            mutexes.getOrPut(page) { Mutex() }
        }.withLock {
            loadPage(page)
        }
        mutex.withLock {
            mutexes.remove(page)
        }
    }

    private fun preloadPage(scope: CoroutineScope, page: Int) {
        if (loaded[page] != null) return
        // A per-id mutex is present only while a load for that id is running.
        if (mutexes[page] != null) return
        scope.launch { unloadPage(page) }
    }

    fun observe(scope: CoroutineScope, filter: VehicleFilter) = source
        .filter(filter)
        .onEach { syncItems(scope, it) }

}
