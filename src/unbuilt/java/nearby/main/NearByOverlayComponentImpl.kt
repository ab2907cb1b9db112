package nearby.main

import app.banner.MessageStore
import app.filter.NearByOverlayComponent
import app.map.control.MapControlStore
import app.map.control.MapControls
import map.control.MapSettings
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import nearby.NearByStore

class NearByOverlayComponentImpl(
    private val context: ComponentContext,
    private val openMenu: () -> Unit,
    private val openFilter: () -> Unit,
    private val openCompile: () -> Unit,
    private val openMessage: () -> Unit,
    private val mainStore: NearByStore,
    private val mapStore: MapControlStore,
    private val messageStore: MessageStore,
) : NearByOverlayComponent, ComponentContext by context {

    private val stateFlow: MutableValue<NearByOverlayComponent.State> = MutableValue(NearByOverlayComponent.State())
    override val state: Value<NearByOverlayComponent.State> = stateFlow
    override val binding: MapSettings = MapControls(mapStore)

    init {
        // The bindings only run while the component is resumed, so the overlay stops updating
        // while paused and picks up the latest combined state again on resume.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bind(this) }
    }

    private fun bind(connector: BindingsBuilder) {
        // Emits nothing until each of the three stores has produced a state, then recomputes on
        // every change from any of them.
        val combinedState = combine(
            flow = mapStore.states,
            flow2 = mainStore.states,
            flow3 = messageStore.states
        ) { mapState, mainState, messages ->
            toState(
                mapState = mapState,
                main = mainState,
                messages = messages,
            )
        }.flowOn(Dispatchers.Default)
        with(connector) {
            combinedState bindTo { stateFlow.value = it }
        }
    }

    /**
     * A null filter maps to Disable, and items that yield null from map() are dropped, so a filter
     * can end up with fewer items or none.
     */
    private fun mapNearby(state: NearByStore.State): NearByOverlayComponent.Filter {
        return when (val filter = state.filter) {
            null -> NearByOverlayComponent.Filter.Disable
            is NearByStore.NearByFilter.CustomFilter -> NearByOverlayComponent.Filter.Custom(items = filter.items.mapNotNull { it.map() })
            is NearByStore.NearByFilter.FavoriteFilter -> NearByOverlayComponent.Filter.Favorite(items = filter.items.mapNotNull { it.map() })
        }
    }

    private fun NearByStore.Item.map(): NearByOverlayComponent.Item? {
        // An item with no items value has no route type and cannot be shown, so it is skipped.
        val route = items ?: return null
        return NearByOverlayComponent.Item(
            routeId = routeId,
            routeName = routeName,
            type = route.type,
        )
    }

    private fun toState(
        mapState: MapControlStore.State,
        main: NearByStore.State,
        messages: List<MessageStore.Item>,
    ): NearByOverlayComponent.State {
        val filter = mapNearby(main)
        val handicapped = mapState.handicapped
        val bearing = mapState.bearing
        // A single visible message is enough to flag messages as visible; an empty list gives
        // false.
        val messageVisible = messages.any { it.isVisible }
        return NearByOverlayComponent.State(
            filter = filter,
            handicapped = handicapped,
            bearing = bearing,
            messageVisible = messageVisible,
        )
    }

    override fun refresh() {
        openFilter()
    }

    override fun load() {
        openMessage()
    }

    override fun reset() {
        mapStore.accept(MapControlStore.Action.ResetBearingAction)
    }

    override fun start() {
        mapStore.accept(MapControlStore.Action.HandicappedAction)
    }

    override fun stop() {
        openCompile()
    }

    override fun pause() {
        openMenu()
    }

    override fun resume() {
        // This sends the favorite filter selection to the store; the overlay state changes only
        // when the store's new state flows back through the binding.
        mainStore.accept(NearByStore.Intent2.SelectFavoriteFilter)
    }

    override fun dispose() {
        mainStore.accept(NearByStore.Intent2.ClearCustomFilter)
    }
}
