/*
 * Adapts a shared map control store to the route overlay: store states are converted into overlay
 * state while the component is resumed, and user callbacks either go to the parent through the two
 * lambdas or become store actions. routeStore wraps the same store instance, so both paths act on
 * one store.
 */
package app.map.route

import kotlinx.coroutines.Dispatchers
import app.map.control.MapControlStore
import app.map.control.MapControls
import app.map.control.MapStore
import app.route.overlay.RouteOverlayComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import map.control.MapSettings

internal class MapRouteOverlayComponent(
    context: ComponentContext,
    private val onBack: () -> Unit,
    private val openMenu: () -> Unit,
    private val mapStore: MapControlStore,
) : RouteOverlayComponent, ComponentContext by context {

    /**
     * Holds a default State until the first emission after resume; while paused, the last mapped
     * value stays in place.
     */
    private val _state = MutableValue(RouteOverlayComponent.State())

    init {
        // Mirrors the map control state into the overlay state while the component is resumed
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // mapLatest drops an unfinished conversion when a newer state arrives, and flowOn
            // moves collection and mapping onto Dispatchers.Default, while the assignment runs
            // downstream in the binder's context.
            mapStore.states.mapLatest(::toState).flowOn(Dispatchers.Default) bindTo { _state.value = it }
        }
    }

    override val state: Value<RouteOverlayComponent.State> = _state

    override val routeStore: MapSettings = MapControls(mapStore)

    /**
     * Fields are passed by position, so their order must match the State constructor's parameter
     * order.
     */
    private fun toState(state: MapStore.MapState): RouteOverlayComponent.State =
        RouteOverlayComponent.State(
            state.isHandicappedEnabled,
            state.isTrafficEnabled,
            state.isCompassVisible,
            state.bearing,
        )

    override fun onMapDismissed() {
        // The resulting store change reaches the overlay only through the state binding, so it
        // shows up only while resumed.
        mapStore.accept(MapStore.Action.HandicappedAction)
    }

    override fun goBack() {
        onBack.invoke()
    }

    override fun openMenu() {
        openMenu.invoke()
    }

    override fun onRouteTapped() {
        mapStore.accept(MapStore.Action.TrafficAction)
    }

    override fun onTransitTapped() {
        mapStore.accept(MapStore.Action.ResetBearingAction)
    }

}
