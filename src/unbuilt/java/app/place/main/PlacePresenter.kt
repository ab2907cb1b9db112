package app.place.main

import Eg.e0_2
import app.component.ComponentBase
import app.feature.place.PlaceStore
import app.geo.NamedLocation
import app.geo.PlaceKind
import app.geocode.GeocodeService
import app.remote.RemoteView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Adapts PlaceStore to the RemoteView contract, translating view callbacks into store intents and
 * store states into view entries.
 */
class PlacePresenter(
    componentContext: ComponentContext,
    type: PlaceKind,
    private val onBack: () -> Unit,
    private val onChoose: () -> Unit,
    private val store: PlaceStore,
) : ComponentBase(componentContext), RemoteView {

    private val stateFlow = MutableValue(RemoteView.ViewState())

    init {
        // Mirrors the store's states into the view state while the component is resumed.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Mapping runs on the dispatcher from e0_2.a(); the assignment to stateFlow happens in
            // the collector's context.
            store.states.map(::toState).flowOn(e0_2.a()) bindTo { stateFlow.value = it }
        }
    }

    override val key = "place"

    override val state: Value<RemoteView.ViewState> = stateFlow

    /**
     * Read once at construction, so the address does not follow later renames sent through
     * showMessage.
     */
    private val title = store.state.name

    override val address = title

    private val isDefault = type == PlaceKind.DEFAULT

    override val isConnected: Boolean = isDefault

    override fun choose(action: RemoteView.RemoteAction) {
        // Actions of any other RemoteAction type are ignored, so the when below only covers the
        // two PlaceAction cases.
        if (action !is PlaceAction) return
        when (action) {
            PlaceAction.ChoosePoint -> onChoose()

            is PlaceAction.Create -> store.accept(PlaceStore.Intent2.Insert(action.geoLocation))
        }
    }

    override fun close() {
        onBack()
    }

    override fun showError(query: String) {
        store.accept(PlaceStore.Intent2.Search(query))
    }

    override fun showMessage(name: String) {
        store.accept(PlaceStore.Intent2.Rename(name))
    }

    private fun toState(state: PlaceStore.State) = RemoteView.ViewState(
        progress = state.isProgress,
        items = state.run(::buildPlaces),
    )

    private fun buildPlaces(state: PlaceStore.State): List<RemoteView.Entry> {
        return with(state) {
            when {
                // An empty query shows only the choose-on-map entry, even if earlier remote
                // results are still in the state.
                query.isEmpty() -> listOf(RemoteView.Entry.ChooseEntry(PlaceAction.ChoosePoint))

                else -> remote.map(::toPlaceItem)
            }
        }
    }

    private fun toPlaceItem(response: GeocodeService.GeocodeResponse) = with(GeocodeService.GeocodeResponse) {
        RemoteView.Entry.RemoteEntry(
            key = "remote-${response.lng}:${response.address}",
            lat = response.lat,
            name = response.city,
            isAddress = !response.looksLikeAddress,
            action = PlaceAction.Create(response.toPlace)
        )
    }

    private sealed interface PlaceAction : RemoteView.RemoteAction {

        data object ChoosePoint : PlaceAction

        data class Create(val geoLocation: NamedLocation) : PlaceAction
    }
}
