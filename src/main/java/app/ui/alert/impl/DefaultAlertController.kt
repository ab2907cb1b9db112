package app.ui.alert.impl

import app.ui.alert.AlertController
import city.menu.MenuCodes
import city.menu.MenuComponent
import city.menu.MenuEvent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * The items of the side menu, in menu order: nearby, route planner, routes, alerts (with the
 * count of active alerts), favourites, offline map (only where the city has static maps),
 * transport card (only in the cities that sell one), settings, feedback and exit.
 */
class DefaultAlertController(
    context: ComponentContext,
    private val cityId: Int,
    private val store: MenuComponent,
    private val onExit: () -> Unit,
    private val onFeedback: () -> Unit,
    private val onMenuPress: (MenuEvent) -> Unit,
) : AlertController, ComponentContext by context {

    private val state = MutableValue(toState(store.state))

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map(::toState) bindTo { state.value = it }
        }
    }

    override fun getState(): Value<AlertController.State> = state

    override fun stop() = onMenuPress(MenuEvent.NEARBY)

    override fun dismiss() = onMenuPress(MenuEvent.COMPILE)

    override fun start() = onMenuPress(MenuEvent.ROUTE_LIST)

    override fun reset() = onMenuPress(MenuEvent.ALERT_LIST)

    override fun pause() = onMenuPress(MenuEvent.FAVORITE_LIST)

    override fun mute() = onMenuPress(MenuEvent.OFFLINE_MAP)

    override fun resume() = onMenuPress(MenuEvent.TRANSIT_CARD)

    override fun clear() = onMenuPress(MenuEvent.SETTINGS)

    override fun unmute() = onFeedback()

    override fun show() = onExit()

    override fun isVisible(): Boolean = MenuCodes.contains(cityId)

    // The badge shows the number of active alerts, and nothing while there are none.
    private fun toState(state: MenuComponent.State) =
        AlertController.State(state.alerts.takeIf { it > 0 }?.toString(), state.isStatic)
}
