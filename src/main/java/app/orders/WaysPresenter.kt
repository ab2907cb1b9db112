/*
 * Turns the favorite ways in TransitModel state into a filterable start/finish list and sends the
 * user's choices back to the store. While the lifecycle is resumed, each store state is mapped to
 * a list state and written into a MutableValue that the view observes. A row's menu offers
 * shortcut, rename and remove actions, which go to onOptions. Selecting a row asks the store to
 * compile a range, and reordering sends the new id order.
 */
package app.orders

import app.data.FavoriteWay
import app.di2.TransitModel
import app.favorites.filterWaysByName
import app.geo.MapObjectType
import app.geo.NamedLocation
import app.listing.StartFinishItemListView
import app.listing.StartFinishItemListView.StartFinishItem
import app.listing.StartFinishItemListView.StartFinishItemListState
import app.mapaction.Action
import app.mapaction.ActionQueue
import app.registry.ConstantRegistry
import app.schedule2.TitleParser
import app.shortcuts.ShortcutGateway
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import constants.ConstantRef
import kotlinx.coroutines.flow.mapLatest
import popup.PopupMenuAction
import records.TrackRecord

class WaysPresenter(
    private val context: ComponentContext,
    private val store: TransitModel,
    private val shortcutManager: ShortcutGateway,
    private val onOptions: (Action) -> Unit,
) : StartFinishItemListView,
    ComponentContext by context {

    /**
     * Holds an empty default state until the first emission after resume; getState exposes it
     * read-only.
     */
    private val stateHolder = MutableValue(StartFinishItemListState())
    override fun getState(): Value<StartFinishItemListState> = stateHolder
    override fun getImage(): ConstantRef = ConstantRegistry.createScope()

    init {
        // Bindings run only between resume and pause, so while paused the list keeps its last
        // state.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bindStateToView() }
    }

    private fun BindingsBuilder.bindStateToView() {
        // If a newer state arrives before mapping finishes, the older result is dropped.
        store.states.mapLatest { it.toViewState() } bindTo { stateHolder.value = it }
    }

    /**
     * The shortcut entry is null when unsupported, so the menu holds two or three actions.
     */
    private fun createRouteModel(way: FavoriteWay): PopupMenuAction = ActionQueue(createActionItems(way).filterNotNull(), onOptions)

    private fun createActionItems(way: FavoriteWay): List<Action?> {
        return listOf(
            createShortcutItem(way),
            Action.Rename(TrackRecord.of(way.id), way.name),
            Action.Remove(TrackRecord.of(way.id)),
        )
    }

    private fun createWayItem(way: FavoriteWay): StartFinishItem {
        val (start, finish) = TitleParser.splitTitle(way)
        // The actions lambda builds the menu model only when it is asked for.
        return StartFinishItem(
            id = way.id,
            title = start,
            subtitle = finish,
            actions = { createRouteModel(way) },
        )
    }

    private fun createShortcutItem(way: FavoriteWay) =
        when (shortcutManager.isSupported()) {
            true -> Action.Shortcut(TrackRecord.of(way.id), way.name)
            else -> null
        }

    private fun TransitModel.State.toViewState(): StartFinishItemListState {
        // The flag is true when the query is null or empty; the same query still filters the rows
        // below.
        val isFilterVisible = query.isNullOrEmpty()
        return StartFinishItemListState(
            isFilterVisible = isFilterVisible,
            items = filterWaysByName(wayRows, query).map { way -> createWayItem(way) },
        )
    }

    override fun selectItem(index: Int) {
        // The index refers to the filtered list on screen; an index out of range is ignored.
        val item = state.value.items.getOrNull(index) ?: return
        // The way is looked up by id in the full, unfiltered rows; if it has left the store since
        // rendering, nothing happens.
        val way = store.state.wayRows.find { way -> way.id == item.id } ?: return
        val start = NamedLocation(way.start, item.title)
        // The location names reuse the displayed title and subtitle taken from splitTitle.
        val finish = NamedLocation(way.finish, item.subtitle)
        store.accept(TransitModel.Action.CompileRange(start, finish))
    }

    override fun setItems(orderIds: List<String>) {
        val ways = store.state.wayRows
        // Unknown ids are dropped, so ["a","x","b"] with no way "x" sends [a, b].
        val wayIds = orderIds.mapNotNull { orderId -> ways.find { it.id == orderId }?.id?.let(TrackRecord::of) }
        store.accept(TransitModel.Action.Reorder(MapObjectType.WAYS, wayIds))
    }
}
