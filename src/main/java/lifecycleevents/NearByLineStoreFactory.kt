/*
 * Builds an MVIKotlin store that draws nearby route lines on the map while the screen is resumed.
 * On resume the executor starts one flow that watches the nearby-lines setting and follows
 * NearByStore states while it is on. It turns each state's items into a map from route id to
 * polyline options and syncs that map with the map controller state through an OverlayManager. On
 * pause, the flow is cancelled and the overlays are cleared. A mutex serialises starting and
 * stopping, so at most one collecting job exists.
 */
package lifecycleevents

import app.overlay.OverlayManager
import app.overlay.PolylineOptions
import app.settings2.NearbyLinesSettings
import app.vehicle.color
import android.content.Context
import city.map.MapState
import app.state.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import nearby.NearByStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NearByLineStoreFactory(private val store: NearByStore) : KoinComponent {

    private val storeFactory: StoreFactory by inject()
    private val mapper: MapState by inject()
    private val repository: NearbyLinesSettings by inject()
    private val context: Context by inject()

    /**
     * The store keeps a Unit state and publishes nothing; it only feeds lifecycle events into the
     * executor.
     */
    fun createLineStore(): LifecycleEvent =
        object : LifecycleEvent, Store<LifecycleEvent.Event, Unit, Nothing> by storeFactory.create(
            name = "NearByLineStore",
            initialState = Unit,
            executorFactory = ::LineStoreImpl
        ) {}

    private inner class LineStoreImpl : CoroutineExecutor<LifecycleEvent.Event, Nothing, Unit, Nothing, Nothing>() {

        private val stateHolder = OverlayManager()
        private var job: Job? = null
        /**
         * Guards job so that an OnResume and an OnPause running concurrently cannot interleave
         * their cancel and reassign steps.
         */
        private val jobMutex = Mutex()

        override fun executeIntent(intent: LifecycleEvent.Event) {
            // Each intent runs in its own coroutine because the handlers suspend on the mutex and
            // on cancelAndJoin.
            scope.launch { processIntent(intent) }
        }

        override fun dispose() {
            // Clears drawn lines when the store is destroyed, even if no OnPause arrived first.
            stateHolder.clearAll()
            super.dispose()
        }

        private suspend fun processIntent(intent: LifecycleEvent.Event) {
            when (intent) {
                LifecycleEvent.Event.OnResume -> fetchLines()
                LifecycleEvent.Event.OnPause -> resetSelection()
            }
        }

        private suspend fun fetchLines() {
            jobMutex.withLock {
                // Waits for the previous collection to finish first, so two jobs never sync
                // overlays at once.
                job?.cancelAndJoin()
                job = repository.nearbyLines
                    // Follows the nearby store's states only while the setting is on
                    .transformLatest { message ->
                        val flow = if (message) {
                            store.states
                        } else {
                            // With the setting off, one null is emitted; it becomes an empty map,
                            // which is passed to sync.
                            flowOf(null)
                        }
                        emitAll(flow)
                    }
                    .map { it?.toItems() ?: emptyMap() }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default)
                    .combine(mapper.controllerState.filterNotNull()) { items, state -> stateHolder.sync(state, items) }
                    .flowOn(Dispatchers.Main)
                    .launchIn(scope)
            }
        }

        private fun NearByStore.State.toItems() = when (val filter = filter) {
            is NearByStore.NearByFilter.CustomFilter -> filter.items.mapItems()
            is NearByStore.NearByFilter.FavoriteFilter -> filter.items.mapItems()
            null -> emptyMap()
        }

        /**
         * Keying by route id means two items with the same route collapse into one entry, and the
         * later one wins.
         */
        private fun NearByStore.Item.key() = routeId.toString()

        private fun List<NearByStore.Item>.mapItems(): Map<String, PolylineOptions> {
            val result = LinkedHashMap<String, PolylineOptions>()
            for (item in this) {
                val options = item.toItem()
                if (options != null) {
                    result[item.key()] = options
                }
            }
            return result
        }

        private fun NearByStore.Item.toItem() = run {
            val path = this.items
            val line = this.line
            // Returns null, so mapItems skips the item, when either path or line is missing.
            if (path == null || line == null) null else PolylineOptions(path.color(context), line, null)
        }

        private suspend fun resetSelection() {
            jobMutex.withLock {
                job?.cancelAndJoin()
                job = null
                // Clears on the main thread, where sync also runs; immediate avoids a redispatch
                // when the caller is already there.
                withContext(Dispatchers.Main.immediate) {
                    stateHolder.clearAll()
                }
            }
        }
    }
}
