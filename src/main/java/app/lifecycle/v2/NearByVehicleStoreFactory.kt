/*
 * Creates an MVIKotlin store that turns lifecycle events into nearby vehicle markers on the map.
 * On resume, the executor listens to the map controller's events and republishes vehicle marker
 * events as labels. It also starts a marker flow whose filter follows the NearByStore state. On
 * pause, both are cancelled. A mutex serializes these restarts so that at most one marker job is
 * active.
 */
package app.lifecycle.v2

import app.data.city.CityModule
import app.map.filter.MarkerFlowFactory
import app.mapmarker.MarkerEvent
import app.vehicle.VehicleFilter
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nearby.NearByStore
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NearByVehicleStoreFactory(
    i: Int,
    private val store: NearByStore
) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, i)

    private val cacheStore: StoreFactory by inject()
    private val mapState: MapState by inject()
    private val markerFlowFactory: MarkerFlowFactory by inject()

    fun createStore(): LifecycleEvent = NearByVehicleStoreWrapper()

    private inner class VehicleStoreImpl :
        CoroutineExecutor<LifecycleEvent.Event, Nothing, Unit, Nothing, MarkerEvent.Vehicle>() {
        private var job: Job? = null
        private var observeJob: Job? = null
        // Held through cancelAndJoin so that concurrently launched resume and pause handlers
        // cannot leave two marker jobs running.
        private val jobMutex = Mutex()

        // Restarts the marker flow for the current nearby filter.
        private suspend fun loadFilters() {
            jobMutex.withLock {
                // Joining waits until the previous marker flow has fully stopped before a new one
                // is created.
                job?.cancelAndJoin()
                val flow = markerFlowFactory.createMarkerFlow(
                    scope = scope,
                    filter = VehicleFilter.Nearby(
                        users = store.states.mapLatest(::toFilterFlow)
                    )
                )
                // When createMarkerFlow returns null, no job is kept.
                job = flow?.launchIn(scope)
            }
        }

        // Builds a routeId-to-items map, giving an empty map when the filter or its items are
        // null. With duplicate routeIds, mapOf keeps the last entry.
        private fun toFilterFlow(state: NearByStore.State) =
            state.filter?.items?.map { item -> item.routeId to item.items }?.toTypedArray()?.let { mapOf(*it) }
                ?: emptyMap()

        // flatMapLatest switches to the newest non-null controller's events. Filtering runs on
        // Default and publishing runs on Main.
        private fun observeFilters() = mapState.controllerState.filterNotNull().flatMapLatest { it.events }
            .filterIsInstance<MarkerEvent.Vehicle>()
            .flowOn(Dispatchers.Default)
            .onEach(::publish)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        override fun executeIntent(intent: LifecycleEvent.Event) {
            // Cancelled on every event, so labels flow only between a resume and the next event.
            observeJob?.cancel()
            observeJob = if (intent is LifecycleEvent.Event.OnResume) observeFilters() else null
            // Launched because the mutex-guarded handlers suspend and executeIntent cannot.
            scope.launch { handleIntent(intent) }
        }

        private suspend fun handleIntent(intent: LifecycleEvent.Event) =
            when (intent) {
                is LifecycleEvent.Event.OnResume -> loadFilters()
                is LifecycleEvent.Event.OnPause -> clearFilter()
            }

        private suspend fun clearFilter() {
            jobMutex.withLock {
                job?.cancelAndJoin()
                job = null
            }
        }
    }

    /**
     * Delegates to a store built by cacheStore with Unit state, so createStore returns one object
     * that is both the store and a LifecycleEvent.
     */
    private inner class NearByVehicleStoreWrapper :
        LifecycleEvent,
        Store<LifecycleEvent.Event, Unit, MarkerEvent.Vehicle> by cacheStore.create(
            name = "NearByVehicleStore",
            initialState = Unit,
            executorFactory = ::VehicleStoreImpl
        )
}
