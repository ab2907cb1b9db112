/*
 * Merges the route, alert, header and vehicle stores into one header state that the UI observes,
 * and forwards back and route clicks as actions to the header store. The merged flow is collected
 * only while the lifecycle is between resume and pause.
 */
package route.header

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import route.RouteStore
import route.alert.RouteAlertStore
import route.header.RouteHeaderComponent
import route.vehicle.VehicleContract

internal class DefaultRouteHeaderComponent(
    componentContext: ComponentContext,
    private val routeId: Int,
    private val direction: Int,
    private val mainStore: RouteStore,
    private val alertStore: RouteAlertStore,
    private val vehicleStore: VehicleContract
) : RouteHeaderComponent, ComponentContext by componentContext {

    /**
     * The store is kept in instanceKeeper, so createHeaderStore runs only when no retained
     * instance exists.
     */
    private val nearByLines = instanceKeeper.getStore<RouteHeaderStore>(::createHeaderStore)
    private val _state = MutableValue(RouteHeaderComponent.State())
    override val state: Value<RouteHeaderComponent.State> = _state

    init {
        // Collection starts on resume and stops on pause, so _state keeps its last value while
        // paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bind(this) }
    }

    override fun onBackClick() {
        nearByLines.accept(RouteHeaderStore.Action.BackClick)
    }

    override fun onRouteClick() {
        // Falls back to an empty string when there is no header or no description.
        nearByLines.accept(RouteHeaderStore.Action.RouteClick(mainStore.state.header?.routeDesc ?: ""))
    }

    private fun createHeaderStore() =
        RouteHeaderStoreFactory(routeId = routeId, direction = direction).makeStore()

    private fun bind(connector: BindingsBuilder) {

        with(connector) {
            // combine emits only after all four flows have emitted once, then recomputes on any
            // emission; the vehicle flow supplies tripsCount.
            combine(mainStore.states, alertStore.states, nearByLines.states, vehicleStore.states, ::toState)
                .flowOn(Dispatchers.Default) bindTo {
                // flowOn moves the upstream combining to Default, while this assignment runs in
                // the binder's context.
                _state.value = it
            }
        }
    }

    private fun toState(
        header: RouteStore.State,
        routeFaults: RouteAlertStore.State,
        lines: RouteHeaderStore.State,
        tripsCount: Int
    ): RouteHeaderComponent.State {
        // Without a header, the default state is returned and the alerts and selection are
        // ignored.
        val internalHeader = header.header ?: return RouteHeaderComponent.State()

        // vehicleId becomes "3" for 3 trips and null for 0 or fewer; callTitle is the header of
        // the first alert whose review is false.
        return RouteHeaderComponent.State(
            icon = internalHeader.icon,
            vehicleId = if (tripsCount > 0) "$tripsCount" else null,
            gpsIcon = internalHeader.gps,
            route = internalHeader.route,
            schedule = internalHeader.schedule,
            routeDesc = internalHeader.routeDesc,
            callTitle = routeFaults.items.find { !it.entity.review }?.header,
            highlighted = lines.isSelected
        )
    }
}
