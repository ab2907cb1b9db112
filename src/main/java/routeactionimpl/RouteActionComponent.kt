package routeactionimpl

import app.childpanel.ChildContent
import app.childpanel.ChildPanelComponent
import app.route.alert.AlertStore
import app.map.control.MapControlComponentImpl
import app.map.control.MapStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import map.control.MapController
import routelist.RouteAlerts

/**
 * The panel at the side of the route's map: the map controls over [mapStore], and a banner with the
 * route's alert until it is closed.
 */
class RouteActionComponent(
    context: ComponentContext,
    private val alerts: RouteAlerts,
    mapStore: MapStore,
) : ChildPanelComponent, ComponentContext by context {
    override val row: MapController = MapControlComponentImpl(childContext("row"), mapStore)

    override val content: ChildContent = Banner()

    /** Shows the route's first alert not hidden; closing hides it for good, pressing opens its url. */
    private inner class Banner : ChildContent {
        private val mutableState = MutableValue(ChildContent.State())
        override val state: Value<ChildContent.State> = mutableState

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                alerts.states.map { it.banners[alerts.routeId] }.distinctUntilChanged() bindTo { banner ->
                    mutableState.value = ChildContent.State(banner?.let { ChildContent.Info(it.header, null, it.url != null) })
                }
            }
        }

        override fun close() {
            if (state.value.info != null) alerts.accept(AlertStore.Intent.Close(alerts.routeId))
        }

        override fun performAction() {
            if (state.value.info != null) alerts.accept(AlertStore.Intent.Open(alerts.routeId))
        }
    }
}
