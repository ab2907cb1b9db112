/*
 * Exposes a navigation-bar component whose boolean state tells whether the list store holds items,
 * and passes menu and choose actions to callbacks given by the parent.
 */
package ui.choice

import app.di7.ListContract
import navbar.NavBarComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChoiceComponent(
    private val context: ComponentContext,
    private val openMenu: () -> Unit,
    private val openChoose: () -> Unit,
    private val store: ListContract
) : NavBarComponent, ComponentContext by context {

    // True while the store holds at least one item
    private val mutableState = MutableValue(false)

    override val state: Value<Boolean> get() = mutableState

    init {
        // Collection runs only between resume and pause, so the flag can lag behind the store
        // while paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states
                .map { it.items.isNotEmpty() }
                .flowOn(Dispatchers.Main) bindTo {
                mutableState.value = it
            }
        }
    }

    /**
     * Actions just call the parent's lambdas; no navigation state is kept here.
     */
    override fun menu() = openMenu()

    override fun choose() = openChoose()

}
