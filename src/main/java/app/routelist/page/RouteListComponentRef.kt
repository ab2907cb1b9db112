/*
 * Follows the route-list store and the alert store together while the lifecycle is started, and
 * turns each pair of states into this page's items in a Value the view reads. The selected route
 * is a plain field that the view sets and reads; it is not part of the state.
 */
package app.routelist.page

import app.route.alert.AlertStore
import app.routelist.TransitState
import app.routelist.store.RouteListPageComponent
import city.search.SearchFilter
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ui.routes.RouteListContract

/**
 * The page of the transport type [transportId]: its routes that match the search, each with the
 * alert that names it; a route that doesn't run today (in the city's time) is shown disabled.
 */
class RouteListComponentRef(
    context: ComponentContext,
    private val transportId: Int,
    private val openRoute: (Int) -> Unit,
    private val store: TransitState,
    private val alertStore: AlertStore,
) : RouteListPageComponent, ComponentContext by context {

    private val state = MutableValue(RouteListContract.RouteState(emptyList<RouteListContract.RouteItem>()))

    private var selectedRoute: Int? = null

    init {
        // START_STOP collects only between start and stop; while the lifecycle is stopped, state
        // keeps its last items.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            combine(store.states, alertStore.states, ::itemsOf).bindTo { state.value = RouteListContract.RouteState(it) }
        }
    }

    override fun getState(): Value<*> = state

    override fun getSelectedRoute(): Int? = selectedRoute

    override fun setSelectedRoute(num: Int?) {
        selectedRoute = num
    }

    private fun itemsOf(routes: TransitState.RouteState, alerts: AlertStore.State): List<RouteListContract.RouteItem> {
        // The page has no items until the content has loaded, or when no page has this transport.
        val page = (routes.content as? TransitState.PageState.SuccessState)?.pages?.firstOrNull { it.transportId == transportId }
            ?: return emptyList()
        // Today is read again at each emission of either store.
        val today = Clock.System.now().toLocalDateTime(routes.timeZone ?: TimeZone.currentSystemDefault()).dayOfWeek
        return SearchFilter.filterByName(page.routes, routes.query).map { item ->
            item as TransitState.RouteItem
            RouteListContract.RouteItem(
                item.routeId, item.logo, item.isGps, item.isSchedule, item.start, item.finish,
                item.isDisabled || today !in item.arrivalDays, alerts.alerts[item.routeId],
            )
        }
    }
}
