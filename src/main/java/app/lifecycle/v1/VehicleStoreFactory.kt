/*
 * Builds an MVIKotlin store that turns resume and pause events into starting and stopping a
 * vehicle marker collection for the routes chosen in the route planner. Dependencies resolve from
 * the Koin scope held by the city flow for the given id. On resume the executor maps planner
 * states to route ids and hands them to the marker flow factory. On pause it cancels that
 * collection.
 */
package app.lifecycle.v1

import app.data.city.CityModule
import lifecycleevents.LifecycleEvent
import lifecycleevents.LifecycleEvent.Event
import app.load.RoutePlanner as CompileStore
import app.map.filter.MarkerFlowFactory
import app.vehicle.VehicleFilter
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class VehicleStoreFactory(id: Int, private val store: CompileStore) : KoinScopeComponent {
    /**
     * Read from the city flow on each access, so lazy injections resolve against whichever scope
     * it holds when first used.
     */
    override val scope: Scope get() = routeState.value
    private val routeState = CityModule.cityFlow(this, id)
    private val intentStore: StoreFactory by inject()
    private val effectScope: MarkerFlowFactory by inject()

    fun createPresenter(): LifecycleEvent = RouteVehicleStoreProxy(this)

    private inner class IntentProcessor : CoroutineExecutor<Event, Nothing, Unit, Nothing, Nothing>() {
        private var pendingJob: Job? = null

        // Each intent runs in its own coroutine on the executor's scope, not the Koin scope.
        override fun executeIntent(intent: Event) {
            scope.launch { dispatchIntent(intent) }
        }

        private suspend fun dispatchIntent(intent: Event) {
            when (intent) {
                Event.OnResume -> observeRoutes()
                Event.OnPause -> clearSelection()
            }
        }

        // Stops the previous collection before starting a new one for the current route ids.
        private suspend fun observeRoutes() {
            // Joining before replacing keeps at most one marker collection running, even on
            // repeated resumes.
            pendingJob?.cancelAndJoin()
            // The factory may return null, which leaves no job to cancel later.
            pendingJob = effectScope.createMarkerFlow(
                scope = scope,
                filter = VehicleFilter.Line(store.states.map(::toRouteIds).distinctUntilChanged())
            )?.launchIn(scope)
        }

        // Takes the selected item, falling back to the previewed one.
        private fun toRouteIds(state: CompileStore.State): List<Int>? {
            // Any search result other than Success yields null.
            val search = when (val it = state.search) {
                is CompileStore.Result.Success -> it
                else -> return null
            }
            // A selected item wins over a previewed one, so with A previewed and B selected, B's
            // routes are used.
            val item = search.items.firstOrNull { it.select == CompileStore.SelectMode.SELECT }
                ?: search.items.firstOrNull { it.select == CompileStore.SelectMode.PREVIEW }
                ?: return null
            // Only Route transfers contribute ids, so an item with no routes gives an empty list,
            // not null.
            return item.transfer.filterIsInstance<CompileStore.Transport.Route>().map { it.routeId }
        }

        private suspend fun clearSelection() {
            pendingJob?.cancelAndJoin()
            pendingJob = null
        }
    }

    /**
     * The store keeps Unit as state and never produces messages, so it only relays intents to the
     * executor.
     */
    class RouteVehicleStoreProxy(presenter: VehicleStoreFactory) :
        LifecycleEvent, Store<Event, Unit, Nothing> by presenter.intentStore.create(
            name = "RouteVehicleStore",
            initialState = Unit,
            executorFactory = presenter::IntentProcessor,
            reducer = EmptyCreateCallback,
        ) {
        /**
         * Never invoked, since no value of type Nothing can exist.
         */
        private object EmptyCreateCallback : Reducer<Unit, Nothing> {
            override fun Unit.reduce(msg: Nothing) = Unit
        }
    }
}
