/*
 * Adapts a menu store to AlertController. While the lifecycle is resumed, each store state is
 * mapped to badge text plus the static flag and published through a MutableValue, which getState
 * exposes. Between pause and resume no updates arrive, and the last value stays in place.
 * Controller callbacks forward to the constructor lambdas: show calls onExit, unmute calls
 * onContact, and each of the others sends one fixed MenuEvent. Visibility is decided once, from
 * the index.
 */
package menu.component

import city.menu.MenuCodes
import city.menu.MenuEvent
import app.ui.alert.AlertController
import city.menu.MenuComponent as MenuStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MenuComponent(
    private val context: ComponentContext,
    private val index: Int,
    private val store: MenuStore,
    private val onExit: () -> Unit,
    private val onContact: () -> Unit,
    private val onEvent: (MenuEvent) -> Unit,
) : AlertController, ComponentContext by context {

    /**
     * Until the first store emission arrives, observers see no badge text and a false flag.
     */
    private val stateHolder = MutableValue(AlertController.State(null, false))

    init {
        bind(context.lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // For example, 0 alerts gives null, 7 gives "7" and 150 gives "99".
            store.states
                .map { state ->
                    AlertController.State(
                        // Badge text: hidden when there are none, capped at "99"
                        state.let  {state ->
                            if (state.alerts == 0) null else
                            if (state.alerts > 99) "99" else state.alerts.toString() },
                        state.isStatic,
                    )
                }
                .flowOn(Dispatchers.Main)
                .bindTo { state -> stateHolder.value = state }
        }
    }

    /**
     * Evaluated once at construction, so isVisible always returns the same answer for this
     * instance.
     */
    private val visible = MenuCodes.contains(index)

    /**
     * The same holder is returned on every call, so observers keep receiving later updates.
     */
    override fun getState(): Value<AlertController.State> = stateHolder

    override fun show() {
        onExit()
    }

    override fun dismiss() {
        onEvent(MenuEvent.COMPILE)
    }

    override fun isVisible(): Boolean = visible

    override fun pause() {
        onEvent(MenuEvent.FAVORITE_LIST)
    }

    override fun resume() {
        onEvent(MenuEvent.TRANSIT_CARD)
    }

    override fun reset() {
        onEvent(MenuEvent.ALERT_LIST)
    }

    override fun clear() {
        onEvent(MenuEvent.SETTINGS)
    }

    override fun start() {
        onEvent(MenuEvent.ROUTE_LIST)
    }

    override fun stop() {
        onEvent(MenuEvent.NEARBY)
    }

    override fun mute() {
        onEvent(MenuEvent.OFFLINE_MAP)
    }

    override fun unmute() {
        onContact()
    }

}
