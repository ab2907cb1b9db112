/*
 * Publishes the route planner store's inFavorite flag as a Decompose boolean value, and turns
 * dismiss into a Favorite action sent to the store.
 */
package app.search

import app.load.RoutePlanner
import app.transfers.ui.DetailView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

class BoolStateComponent(
    private val context: ComponentContext,
    private val store: RoutePlanner
) : DetailView, ComponentContext by context {

    override val state: Value<Boolean>
        get() = loadingState

    private val loadingState = MutableValue(false)

    override fun dismiss() {
        // The flag is not changed here; it updates only when the store emits a new state with a
        // different inFavorite.
        store.accept(RoutePlanner.Action.Favorite)
    }

    init {
        // Store states are collected only between resume and pause, so the flag can lag while the
        // component is paused.
        bind(
            lifecycle,
            BinderLifecycleMode.RESUME_PAUSE
        ) {
            store.states
                .map { it.inFavorite } bindTo {
                loadingState.value = it
            }
        }
    }

}
