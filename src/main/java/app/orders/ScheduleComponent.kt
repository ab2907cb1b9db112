/*
 * Turns the transit store's schedule rows into an orderable list view state and sends list
 * interactions back out as store actions or calendar navigation. While the lifecycle is resumed,
 * each store state is filtered by the current query, mapped to RouteItem entries and published
 * through stateFlow. Selecting a row resolves it by id against the current store state before
 * calling openCalendar. Reordering sends the surviving ids as one Reorder action. Each item builds
 * its options menu only when asked, from rename and remove actions plus a shortcut action when
 * shortcuts are supported.
 */
package app.orders

import app.di2.TransitModel
import app.favorites.filterStopsByName
import app.geo.MapObjectType
import app.ids.ScheduleId
import app.listing.RouteItemListView
import app.listing.RouteItemListView.RouteItem
import app.listing.RouteItemListView.RouteItemListState
import app.mapaction.Action
import app.mapaction.ActionQueue
import app.registry.ConstantRegistry
import app.resources.ConstantRef
import app.shortcuts.ShortcutGateway
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.mapLatest

class ScheduleComponent(
    context: ComponentContext,
    private val store: TransitModel,
    private val openCalendar: (Int, Int, Int) -> Unit,
    private val onOptions: (Action) -> Unit,
    private val shortcutManager: ShortcutGateway,
) : ComponentContext by context, RouteItemListView {

    private val stateFlow = MutableValue(RouteItemListState())
    private val scope = ConstantRegistry.scopeForSchedule()

    override fun getState(): Value<RouteItemListState> = stateFlow
    override fun getImage(): ConstantRef = scope

    init {
        // Mirrors the store state into the view state while the component is resumed
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // mapLatest drops a mapping still in progress when a newer state arrives, so only the
            // latest store state reaches stateFlow.
            store.states.mapLatest { it.mapState() } bindTo { stateFlow.value = it }
        }
    }

    override fun selectItem(index: Int) {
        // Any miss returns silently: an index past the end (for example, index 5 in a 3-item
        // list), an item with no id, or an id whose row has left the store.
        val item = state.value.items.getOrNull(index) ?: return
        val itemId = item.itemId ?: return
        // The lookup goes by id because the index points into the filtered list, not into
        // scheduleRows.
        val schedule = store.state.scheduleRows.firstOrNull { it.id == itemId } ?: return
        openCalendar(schedule.routeId, schedule.direction, schedule.stopId)
    }

    override fun setItems(orderIds: List<String>) {
        val schedules = store.state.scheduleRows
        // Ids no longer present in the store are skipped
        val ids = orderIds.mapNotNull { id ->
            schedules.firstOrNull { it.id == id }?.let { ScheduleId(it.id) }
        }
        // The action is sent even when ids is empty, for example when every listed id has been
        // deleted from the store.
        store.accept(TransitModel.Action.Reorder(MapObjectType.SCHEDULE, ids))
    }

    private fun TransitModel.State.mapState(): RouteItemListState {
        // Dragging is enabled only when there is no filter query, so reordering is offered only on
        // the full, unfiltered list.
        return RouteItemListState(
            enableDrag = query.isNullOrEmpty(),
            items = scheduleRows.filterStopsByName(query).map { it.createOrderItem() },
        )
    }

    private fun TransitModel.Schedule.createOrderItem(): RouteItem {
        // The options menu is built only when optionsFactory runs, so shortcut support is read at
        // that moment, not when the state was mapped.
        return RouteItem(
            itemId = id,
            gps = isGps,
            schedule = isSchedule,
            route = route,
            icon = icon,
            stop = stop,
            name = name,
            optionsFactory = {
                ActionQueue(
                    actions = createItems(),
                    onOptions = onOptions,
                )
            },
        )
    }

    private fun TransitModel.Schedule.createItems(): List<Action?> {
        return listOf(
            createStatusItem(),
            Action.Rename(
                ScheduleId(id),
                name,
            ),
            Action.Remove(ScheduleId(id)),
        )
    }

    /**
     * Returns null instead of an action when shortcuts are unsupported, so the first slot of
     * createItems may be null.
     */
    private fun TransitModel.Schedule.createStatusItem(): Action? {
        return when (shortcutManager.isSupported) {
            true -> Action.Shortcut(
                ScheduleId(id),
                name,
            )

            false -> null
        }
    }
}
