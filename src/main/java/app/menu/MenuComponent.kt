/*
 * Backs a menu with a TransitState store: while started it mirrors whether the page content is a
 * success state into a Boolean value, reads the current query from the store, forwards open-menu
 * requests to the supplied callback and turns an item selection into a search action.
 */
package app.menu

import app.routelist.TransitState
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
    context: ComponentContext,
    private val openMenu: () -> Unit,
    private val store: TransitState,
) : MenuFeature,
    ComponentContext by context {

    private val state = MutableValue(false)

    init {
        // Tracks whether the store's current content is in the success state
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            store.states
                .map { it.content }
                .map { it is TransitState.PageState.SuccessState }
                .flowOn(Dispatchers.Default)
                .bindTo { state.value = it }
        }
    }

    private val isContentReady: Value<Boolean> = state

    override fun currentItem(): String {
        return store.state.query
    }

    override fun triggerOpenMenu() {
        openMenu()
    }

    override fun selectItem(query: String) {
        // The selected item's text is dispatched as the new search query.
        store.accept(TransitState.PageAction.SearchAction(query))
    }
}
