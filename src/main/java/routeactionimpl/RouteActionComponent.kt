package routeactionimpl

import app.childpanel.ChildContent
import app.childpanel.ChildPanelComponent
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
 * route's alert until it is closed (a new alert shows again).
 */
class RouteActionComponent(
    context: ComponentContext,
    private val alerts: RouteAlerts,
    mapStore: MapStore,
) : ChildPanelComponent, ComponentContext by context {
    override val row: MapController = MapControlComponentImpl(childContext("row"), mapStore)

    override val content: ChildContent = Banner()

    private inner class Banner : ChildContent {
        private val mutableState = MutableValue(ChildContent.State())
        override val state: Value<ChildContent.State> = mutableState
        private var closed: String? = null
        private var shown: String? = null

        init {
            bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
                alerts.states.map { it.alerts[alerts.routeId] }.distinctUntilChanged() bindTo { title ->
                    shown = title
                    show()
                }
            }
        }

        private fun show() {
            val title = shown?.takeIf { it != closed }
            mutableState.value = ChildContent.State(title?.let { ChildContent.Info(it, null, false) })
        }

        override fun close() {
            closed = shown
            show()
        }

        // The banner only carries the alert's title: it is not clickable.
        override fun performAction() = Unit
    }
}
