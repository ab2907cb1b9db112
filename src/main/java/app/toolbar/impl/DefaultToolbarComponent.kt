package app.toolbar.impl

import android.graphics.BitmapFactory
import app.toolbar.ToolbarComponent
import city.menu.MenuComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * The menu header: shows the city name and the user's picture from the menu store; the name
 * opens the city chooser, the picture the login.
 */
class DefaultToolbarComponent(
    context: ComponentContext,
    private val store: MenuComponent,
    private val onLoginClick: () -> Unit,
    private val openChoose: () -> Unit,
) : ToolbarComponent, ComponentContext by context {

    private val state = MutableValue(toState(store.state))

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map(::toState) bindTo { state.value = it }
        }
    }

    override fun getState(): Value<ToolbarComponent.State> = state

    override fun primaryAction() {
        openChoose()
    }

    override fun secondaryAction() {
        onLoginClick()
    }

    private fun toState(state: MenuComponent.State) =
        ToolbarComponent.State(state.cityName.orEmpty(), state.logoPath?.let(BitmapFactory::decodeFile))
}
