/*
 * Shows the transit store's stop rows as a summary list, keeps that list in step with store
 * changes while resumed, and sends selections and drag reorders back out. Each store state is
 * filtered by the current query, mapped to SummaryItem entries and pushed into stateFlow.
 * Selecting resolves the item by id against the live store rows and opens the stop by its stopId.
 * Reorders turn the ids into StopId values and send one Reorder action for MapObjectType.STOP.
 * Each item's options menu is built on demand from location, nearby, shortcut, rename and remove
 * actions.
 */
package app.orders

import app.di2.TransitModel
import app.favorites.filterSchedulesByName
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.ids.StopId
import app.listing.SummaryItemListView
import app.listing.SummaryItemListView.SummaryItem
import app.listing.SummaryItemListView.SummaryItemListState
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

class StopComponent(
    context: ComponentContext,
    private val store: TransitModel,
    private val shortcutManager: ShortcutGateway,
    private val openStop: (Int) -> Unit,
    private val onOptions: (Action) -> Unit,
) : ComponentContext by context, SummaryItemListView {

    private val stateFlow = MutableValue(SummaryItemListState())
    private val scope = ConstantRegistry.scopeForStop()

    override fun getState(): Value<SummaryItemListState> = stateFlow
    override fun getImage(): ConstantRef = scope

    init {
        // Mirrors the store state into the view state while the component is resumed
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // mapLatest cancels a mapping still in progress when a newer state arrives, so only
            // the newest state is published.
            store.states.mapLatest { it.mapState() } bindTo { stateFlow.value = it }
        }
    }

    override fun selectItem(index: Int) {
        // Each failed lookup returns without effect: an index out of range, an item with no id, or
        // an id that no longer matches a stop row.
        val item = state.value.items.getOrNull(index) ?: return
        val itemId = item.itemId ?: return
        // The row is taken from the live store by id, since the shown list is filtered and may lag
        // behind the store while paused; only its stopId goes to openStop.
        val stop = store.state.stopRows.firstOrNull { it.id == itemId } ?: return
        openStop(stop.stopId)
    }

    /**
     * Ids missing from the store are dropped rather than failing, so [a, x, b] with x deleted
     * becomes [a, b].
     */
    override fun setItems(orderIds: List<String>) {
        val stops = store.state.stopRows
        // Ids no longer present in the store are skipped
        val ids = orderIds.mapNotNull { id ->
            stops.firstOrNull { it.id == id }?.let { StopId(it.id) }
        }
        store.accept(TransitModel.Action.Reorder(MapObjectType.STOP, ids))
    }

    private fun TransitModel.State.mapState(): SummaryItemListState {
        // Drag is enabled only when the query is null or empty, so reorders come only from the
        // unfiltered stop list.
        return SummaryItemListState(
            enableDrag = query.isNullOrEmpty(),
            items = stopRows.filterSchedulesByName(query).map { it.createOrderItem() },
        )
    }

    private fun TransitModel.Stop.createOrderItem(): SummaryItem {
        // optionsFactory defers building the actions until the menu is requested, so name,
        // location and shortcut support are read at that time.
        return SummaryItem(
            itemId = id,
            header = name,
            summary = description,
            optionsFactory = {
                ActionQueue(
                    actions = createItems(),
                    onOptions = onOptions,
                )
            },
        )
    }

    private fun TransitModel.Stop.createItems(): List<Action?> {
        // CompileA and CompileB receive the same NamedLocation, which pairs the stop's location
        // with its current name.
        val namedLocation = NamedLocation(
            location = location,
            name = name,
        )

        return listOf(
            Action.CompileA(namedLocation),
            Action.CompileB(namedLocation),
            Action.NearBy(location),
            createStopItem(),
            Action.Rename(
                StopId(id),
                name,
            ),
            Action.Remove(StopId(id)),
        )
    }

    /**
     * Yields null when shortcuts are unsupported, which leaves a null entry in the list from
     * createItems between NearBy and Rename.
     */
    private fun TransitModel.Stop.createStopItem(): Action? {
        return when (shortcutManager.isSupported) {
            true -> Action.Shortcut(
                StopId(id),
                name,
            )

            false -> null
        }
    }
}
