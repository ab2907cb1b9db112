/*
 * Turns a filter store's state into route pages for a Decompose component and sends user actions
 * back to the store as store actions. While the lifecycle is started, each store state is mapped
 * on the default dispatcher into a page list and published through a mutable value. Non-success
 * content maps to an empty page list. Within a page, items are processed concurrently: each item
 * listed by the user has its selection flipped, then the page gets a count badge.
 */
package app.nearby.filter

import app.route3.RouteContract
import app.nearby.filter.PlannerContract as NearByFilterStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class FilterComponent(
    private val context: ComponentContext,
    private val store: NearByFilterStore,
): RouteContract, ComponentContext by context {

    /**
     * Starts with an empty page list, so observers have a value before the first store state
     * arrives.
     */
    private val mutableState = MutableValue(RouteContract.State(emptyList<RouteContract.Page>()))
    private val state: Value<RouteContract.State> = mutableState

    override fun getState(): Value<RouteContract.State> = state

    init {
        // START_STOP collects store states only between start and stop, so changes made while
        // stopped arrive after the next start.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            store.states.map(::toPages).flowOn(Dispatchers.Default) bindTo {
                mutableState.value = it
            }
        }
    }

    override fun showPage(routeId: Int) {
        store.accept(
            NearByFilterStore.Action.SelectRoute(routeId)
        )
    }

    override fun selectItem(transportId: Int) {
        store.accept(
            NearByFilterStore.Action.SelectTransport(transportId)
        )
    }

    override fun apply() {
        store.accept(
            NearByFilterStore.Action.Save.instance
        )
    }

    private suspend fun toPages(state: NearByFilterStore.PlannerState): RouteContract.State {
        val content = state.content as? NearByFilterStore.Content.SuccessContent
            ?: return RouteContract.State(emptyList<RouteContract.Page>())

        // awaitAll returns results in the order of the async calls, so pages keep the store's
        // order.
        val pages = coroutineScope {
            content.pages.map { page ->
                async { countSelected(page as RouteContract.Page, userSelected = state.userSelected as List<Int>) }
            }
        }.awaitAll()

        return RouteContract.State(pages)
    }

    // Items picked by the user have their selection flipped relative to the store's state.
    private fun toggleSelection(
        item: RouteContract.Item,
        userSelected: List<Int>,
    ): RouteContract.Item {
        // For example, an item with isSelected true whose routeId is in userSelected becomes
        // false.
        return when (item.routeId in userSelected) {
            true -> item.copy(item.routeId, item.logo, item.start, item.finish, !item.isSelected)
            false -> item
        }
    }

    private suspend fun countSelected(
        page: RouteContract.Page,
        userSelected: List<Int>,
    ): RouteContract.Page {
        val items = coroutineScope {
            page.items.map { item ->
                async { toggleSelection(item as RouteContract.Item, userSelected) }
            }
        }.awaitAll()
        // Counted after flipping, so the badge matches the shown selection: 0 gives no badge and
        // 150 gives "99".
        val count = items.count { it.isSelected }

        // The badge is hidden when nothing is selected and capped at "99".
        return page.copy(
            page.transportId, page.name, page.image,
            if (count == 0) null else if (count > 99) "99" else count.toString(),
            items,
        )
    }


}
