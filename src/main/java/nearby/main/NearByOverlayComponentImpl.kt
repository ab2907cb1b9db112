/*
 * Drives a map overlay by merging the map, nearby and banner store states into one observable
 * State. User actions become store intents or calls to navigation callbacks supplied by the
 * parent. State updates flow only while the component's lifecycle is resumed, and between pause
 * and resume the last value stays. Actions never write State directly; their effects come back
 * through the store state flows.
 */
package nearby.main

import app.banner.BannerStore as MessageStore
import app.filter.FilterHost as NearByOverlayComponent
import app.map.control.MapStore as MapControlStore
import android.content.Context
import app.vehicle.color
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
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
) : NearByOverlayComponent, ComponentContext by context, KoinComponent {
    /**
     * Application Context from Koin, used only to resolve route colors in map().
     */
    private val appContext: Context by inject()

    /**
     * Shown until the first combined emission: filter disabled, handicapped off, bearing 0 and
     * message indicator hidden.
     */
    private val stateFlow: MutableValue<NearByOverlayComponent.State> = MutableValue(NearByOverlayComponent.State(NearByOverlayComponent.Filter.Disable.INSTANCE, false, 0, false))
    private val state: Value<NearByOverlayComponent.State> = stateFlow
    private val binding: MapSettings = MapControls(mapStore)

    override fun getState(): Value<NearByOverlayComponent.State> = state

    override fun getBinding(): MapSettings = binding

    init {
        // RESUME_PAUSE starts the bindings on each resume and stops them on pause.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) { bind(this) }
    }

    private fun bind(connector: BindingsBuilder) {
        // combine waits until each of the three flows has emitted once, then rebuilds State on any
        // later change. The mapping runs on Dispatchers.Default.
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

    private fun mapNearby(state: NearByStore.State): NearByOverlayComponent.Filter {
        // Custom and favorite filters keep only the items that map to non-null entries.
        return when (val filter = state.filter) {
            null -> NearByOverlayComponent.Filter.Disable.INSTANCE
            is NearByStore.NearByFilter.CustomFilter -> NearByOverlayComponent.Filter.Custom(filter.items.mapNotNull { it.map() })
            is NearByStore.NearByFilter.FavoriteFilter -> NearByOverlayComponent.Filter.Favorite(filter.items.mapNotNull { it.map() })
        }
    }

    private fun NearByStore.Item.map(): NearByOverlayComponent.Item? {
        // Items without route data are dropped. For example, three items with one null yield a
        // two-entry filter.
        val route = items ?: return null
        return NearByOverlayComponent.Item(
            routeId,
            routeName,
            route.color(appContext),
        )
    }

    private fun toState(
        mapState: MapControlStore.MapState,
        main: NearByStore.State,
        messages: List<MessageStore.BannerItem>,
    ): NearByOverlayComponent.State {
        val filter = mapNearby(main)
        val handicapped = mapState.handicapped
        val bearing = mapState.bearing
        // True when at least one banner has review set to false. An empty list gives false.
        val messageVisible = messages.any { !it.review }
        return NearByOverlayComponent.State(
            filter,
            handicapped,
            bearing,
            messageVisible,
        )
    }

    override fun refresh() {
        // Navigation is left to the lambdas passed in by the parent.
        openFilter()
    }

    override fun load() {
        openMessage()
    }

    override fun reset() {
        // The new bearing reaches State through mapStore.states.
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
        mainStore.accept(NearByStore.Intent2.SelectFavoriteFilter)
    }

    override fun dispose() {
        // Once the store reports a null filter, mapNearby shows Disable.
        mainStore.accept(NearByStore.Intent2.ClearCustomFilter)
    }
}
