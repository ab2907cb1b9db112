/*
 * Drives a paged route list from the route list store. While the lifecycle is started, each
 * successful state is filtered by its search query and reduced to page configs plus reorder state.
 * These replace the pager's pages and the reorder view value. Non-success states are skipped, so
 * pages keep their last content. Each page is a child built from its transport id that shares the
 * store, alert store and route-opening callback. Drag moves and route clicks go back to the store
 * and the callback.
 */
package routelist

import app.pages.defaultPageStatus
import app.pages.emptyPages
import app.reorder.ReorderableList
import app.reorder.ReorderState
import app.route.alert.AlertStore
import app.routelist.TransitState as RouteListStore
import app.routelist.page.RouteListComponentRef
import app.routelist.store.RouteListPageComponent
import city.search.SearchFilter
import app.zip.PagesComponent
import components.PagesComponent as RouteListContract
import app.route.DI
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class RouteListComponentImpl(
    context: ComponentContext,
    private val openRoute: (Int) -> Unit,
    private val store: RouteListStore,
    private val alertStore: AlertStore
): RouteListContract, ComponentContext by context, DI {

    private val pages = PagesNavigation<Config>()

    private val viewStore = MutableValue(ReorderState())

    init {

        // START_STOP keeps the state binding active only between start and stop, so page updates
        // pause while the component is stopped.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            bindRouteActions()
        }
    }

    override val reorderable = object : ReorderableList {

        override fun getState() = viewStore

        override fun onItemMoved(fromIndex: Int, toIndex: Int) {
            // Indices are forwarded unchanged; moves are only meaningful while canReorder is true,
            // when the shown names match state.pages one to one.
            store.accept(RouteListStore.PageAction.ReorderAction(fromIndex, toIndex))
        }
    }

    override val childPages = object : PagesComponent {

        // Pages start empty and change only through the pages navigation driven by
        // bindRouteActions.
        override val state = this@RouteListComponentImpl.childPages(
            source = pages,
            serializer = null,
            initialPages = ::emptyPages,
            pageStatus = ::defaultPageStatus,
            childFactory = ::childFactory
        )

        override fun selectIndex(index: Int) {
            pages.select(index)
        }
    }

    override fun onRouteClick(routeId: Int) {
        openRoute(routeId)
    }

    private fun BindingsBuilder.bindRouteActions() {
        // The local name shadows the store field; the mapping reads the field.
        // distinctUntilChanged relies on data-class equality of Computation, so an unchanged
        // result does not re-navigate the pages.
        val store = store.states.mapNotNull { state ->
            state.toComputation()
        }.distinctUntilChanged()

        store bindTo { computation ->
            pages.applyPages(computation.configs)
            viewStore.value = computation.state
        }
    }

    private fun childFactory(config: Config, context: ComponentContext): RouteListPageComponent {
        // Each page gets its own child for its transport id, sharing the same store, alertStore
        // and openRoute.
        return RouteListComponentRef(context, config.transportId, openRoute, store, alertStore)
    }

    private fun List<RouteListStore.TransportPage>.filterConfigs(query: String?) = if (query.isNullOrEmpty()) this
    else mapNotNull {
        // With a query, a page with no matching routes is dropped. Otherwise its title gets the
        // match count, e.g. "Bus" with three matches becomes "Bus(3)".
        val routes = SearchFilter.filterByName(it.routes, query)
        if (routes.isEmpty()) null
        else it.copy(it.transportId, "${it.transportName}(${routes.size})", routes)
    }

    private fun RouteListStore.RouteState.toComputation(): Computation? {
        // Only a success state produces a result. A null return is removed by mapNotNull, so
        // loading or error states leave the pages unchanged.
        val state = content as? RouteListStore.PageState.SuccessState ?: return null
        val configs = state.pages
            .filterConfigs(query)
            .map { Config(it.transportId) }

        // filterConfigs runs again with the same query, so names line up index by index with
        // configs.
        val names = state.pages.filterConfigs(query).map { it.transportName }

        val canReorder = query.isNullOrEmpty()

        return Computation(configs, ReorderState(names, canReorder))
    }

    // Keeps the selected page if it still exists, otherwise falls back to the first one.
    private fun PagesNavigation<Config>.applyPages(list: List<Config>) = navigate {
        // The index is kept, not the transport id. Selected 1 with a new list of three stays 1;
        // selected 4 with three pages becomes 0. An empty list also gives 0.
        val pageIndex = it.selectedIndex.let { index ->
            if (list.indices.contains(index)) index else 0
        }
        Pages(list, pageIndex)
    }

    private data class Computation(val configs: List<Config>, val state: ReorderState)
    /**
     * The transport id is the only key of a page, so pages with equal ids count as the same child.
     */
    private data class Config(val transportId: Int)
}
