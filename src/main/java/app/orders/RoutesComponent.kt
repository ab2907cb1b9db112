/*
 * Maps the route rows of a TransitModel state into a GPS item list, and turns selection and
 * reordering into model actions or the openRoute callback. While resumed, each store state is
 * mapped through mapLatest and toState into stateHolder, which getState exposes. Each item opens a
 * popup of shortcut, rename and remove actions built from its route. Selection and reordering
 * match item ids against the model's current route rows.
 */
package app.orders

import app.action.ActionHandler
import app.binding2.Connector
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.component.ComponentContext
import app.di2.TransitModel
import app.favorites.filterRoutesByName
import app.geo.MapObjectType
import app.ids.RouteId
import app.lifecycle.BindMode
import app.listing.GpsItemListView
import app.mapaction.Action
import app.mapaction.ActionQueue
import app.menu.PopupMenuAction
import app.registry.ConstantRegistry
import app.shortcuts.ShortcutGateway
import app.value.MutableValue
import app.value.ScreenState
import kotlinx.coroutines.flow.mapLatest
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.states

class RoutesComponent(
    private val context: ComponentContext,
    private val store: TransitModel,
    private val shortcutManager: ShortcutGateway,
    private val openRoute: (Int) -> Unit,
    private val onOptions: ActionHandler,
) : GpsItemListView, ComponentContext by context {
    /**
     * Starts from a default GpsItemListState until the first state is mapped after resume.
     */
    private val stateHolder =
        MutableValue(GpsItemListState())
    override fun getState(): ScreenState<GpsItemListView.GpsItemListState> =
        stateHolder

    private val scope = ConstantRegistry.routesIcon()

    init {
        // Bound only between resume and pause, so the list is not updated while paused.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bind(this) }
    }

    private fun bind(binder: BindingsBuilder) {
        // mapLatest drops a mapping still in progress when a newer state arrives.
        binder.connect(store.states.mapLatest { s -> mapState(s) }) {
            stateHolder.value = it
        }
    }

    private fun mapState(state: TransitModel.State): GpsItemListView.GpsItemListState {
        return toState(state)
    }

    /**
     * itemId is the route's string id, used for matching in selectItem and setItems; the Int
     * routeId is what openRoute receives.
     */
    private fun toRouteItem(route: TransitModel.Route): GpsItemListView.GpsItem {
        return GpsItem(
            header = route.name,
            isGps = route.isGps,
            isSchedule = route.isSchedule,
            icon = route.icon,
            route = route.route,
            transport = route.transport,
            itemId = route.id,
            onClick = { openRouteSheet(route) },
        )
    }

    private fun openRouteSheet(route: TransitModel.Route): PopupMenuAction {
        return buildRouteSheet(route)
    }

    private fun buildRouteSheet(route: TransitModel.Route): PopupMenuAction {
        return ActionQueue(
            actions = buildOptions(route),
            onOptions = onOptions,
        )
    }

    private fun buildOpenAction(route: TransitModel.Route): Action? {
        return when {
            // Null when shortcuts are not supported, leaving a null first entry in the options
            // list.
            shortcutManager.isSupported() -> Action.Shortcut(
                RouteId.from(route.id),
                route.name,
            )
            else -> null
        }
    }

    /**
     * Rename and remove are always present; the menu order is shortcut, rename, remove.
     */
    private fun buildOptions(route: TransitModel.Route): List<Action?> {
        return listOf(
            buildOpenAction(route),
            Action.Rename(RouteId.from(route.id), route.name),
            Action.Remove(RouteId.from(route.id)),
        )
    }

    private fun toState(state: TransitModel.State): GpsItemListView.GpsItemListState {
        // Only flags whether a query exists. Unlike places, no placeholder items are added, so
        // items hold only the filtered routes.
        val empty = state.query.isNullOrEmpty()
        val routes = filterRoutesByName(state.routeRows, state.query)
        return GpsItemListState(
            isEmpty = empty,
            items = routes.map { route -> toRouteItem(route) },
        )
    }

    override fun getImage() = scope

    override fun selectItem(index: Int) {
        // An index out of range ends the call without action.
        val item =
            state.value.items.getOrNull(index)
                ?: return
        val itemId = item.itemId
        if (itemId == null) return

        // The lookup uses the model's current rows, so a route removed since the list was shown is
        // ignored.
        val route = store.state.routeRows.firstOrNull { route ->
            route.id == itemId
        } ?: return

        openRoute(route.routeId)
    }

    override fun setItems(orderIds: List<String>) {
        val routes = store.state.routeRows
        // Ids that match no current route are dropped, and the rest keep the order given in
        // orderIds.
        val withId = orderIds.mapNotNull { id ->
            routes
                .firstOrNull { it.id == id }
                ?.id
                ?.let { RouteId.from(it) }
        }
        store.accept(TransitModel.Action.Reorder(MapObjectType.ROUTE, withId))
    }
}
