/*
 * Bridges two MVIKotlin stores into a Decompose component. The route planner and map store states
 * are merged into one navigation state, and navigation commands are forwarded either to
 * constructor callbacks or to store actions. State flows one way: from the stores, through
 * toState, into stateFlow, which state exposes read-only.
 */
package app.compile.root

import app.load.RoutePlanner
import app.map.control.MapControls
import app.map.control.MapStore
import app.navigation.NavigationController
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes the combined route-planner and map state as NavigationController state and maps each
 * navigation command onto a callback or a store action; delegates the rest of ComponentContext to
 * context.
 */
class CompileRootComponent(
    context: ComponentContext,
    private val onBack: () -> Unit,
    private val openMenu: () -> Unit,
    private val openSettings: () -> Unit,
    private val openSearch: (Boolean) -> Unit,
    private val store: RoutePlanner,
    private val mapStore: MapStore
) : NavigationController, ComponentContext by context {

    /**
     * Holds a default state until the first combined emission arrives after resume, and keeps its
     * last value while paused.
     */
    private val stateFlow = MutableValue(NavigationController.NavigationState())

    init {
        // While resumed, both store states are combined and pushed into this component's state
        bind(
            lifecycle,
            BinderLifecycleMode.RESUME_PAUSE
        ) {
            // combine emits only after both stores have emitted once, then on every change of
            // either, pairing it with the other's latest state.
            val states = combine(store.states, mapStore.states, ::toState)
            val source = states.flowOn(Dispatchers.Default)
            source bindTo {
                val newState = it
                stateFlow.value = newState
            }
        }
    }

    override val state: Value<NavigationController.NavigationState> = stateFlow

    /**
     * Built over the same mapStore that finishRoute sends to, so the controls and that command act
     * on one map state.
     */
    override val route = MapControls(mapStore)


    override fun goBack() {
        openSettings()
    }

    override fun goForward() {
        onBack()
    }

    override fun cancel() {
        openMenu()
    }

    override fun finishRoute() {
        mapStore.accept(MapStore.Action.TrafficAction)
    }
    override fun reset() {
        store.accept(RoutePlanner.Action.Switch)
    }

    override fun refresh() {
       // One search callback serves refresh (true) and start (false), told apart only by this
       // flag.
       openSearch(true)
    }

    override fun start() {
        openSearch(false)
    }

    /**
     * Arguments are positional. A null start or finish becomes an empty string, while traffic and
     * bearing pass through unchanged.
     */
    private fun toState(
        state: RoutePlanner.State,
        mapState: MapStore.MapState
    ): NavigationController.NavigationState = NavigationController.NavigationState(
        state.start?.toString() ?: "",
        state.finish?.toString() ?: "",
        mapState.traffic,
        mapState.bearing
    )
}
