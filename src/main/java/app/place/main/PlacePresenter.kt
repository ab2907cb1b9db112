/*
 * Runs a place-search screen: user input goes to PlaceStore as intents, and the store's states are
 * mapped into RemoteView.ViewState, which getState exposes. Because the binding follows the
 * resume/pause lifecycle, view state updates only while the component is resumed. Each entry
 * carries a PlaceAction that comes back through choose, which either calls onChoose or inserts the
 * chosen location into the store.
 */
package app.place.main

import app.component.ComponentBase
import app.feature.place.PlaceStore
import app.geo.NamedLocation
import app.geo.PlaceKind
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import app.remote.RemoteView
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PlacePresenter(
    componentContext: ComponentContext,
    type: PlaceKind,
    private val onBack: () -> Unit,
    private val onChoose: () -> Unit,
    private val store: PlaceStore,
) : ComponentBase(componentContext), RemoteView {

    /**
     * Starts as not in progress with no entries, and stays that way until the first store state
     * arrives after resume.
     */
    private val stateFlow = MutableValue(RemoteView.ViewState(false, emptyList<RemoteView.Entry>()))

    init {
        // Mirrors the store's states into the view state while the component is resumed.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Mapping runs on Dispatchers.Default; the assignment to stateFlow happens in the
            // collector's context.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { stateFlow.value = it }
        }
    }

    val key = "place"

    override fun getState(): Value<RemoteView.ViewState> = stateFlow

    /**
     * Read once at construction, so later Rename intents do not change what getAddress returns.
     */
    private val title = store.state.name.orEmpty()

    override fun getAddress(): String? = title

    /**
     * True only when the presenter is created with PlaceKind.DEFAULT, and isConnected reports this
     * fixed value.
     */
    private val isDefault = type == PlaceKind.DEFAULT

    override fun isConnected(): Boolean = isDefault

    override fun choose(action: RemoteView.RemoteAction) {
        // Actions not built by this presenter are ignored, so only PlaceAction values are handled.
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

    private fun toState(state: PlaceStore.State) = RemoteView.ViewState(state.isProgress, state.run(::buildPlaces))

    private fun buildPlaces(state: PlaceStore.State): List<RemoteView.Entry> {
        return with(state) {
            when {
                // With an empty query, the list holds only the choose-point entry, whatever remote
                // contains.
                query.isEmpty() -> listOf(RemoteView.Entry.ChooseEntry(PlaceAction.ChoosePoint))

                else -> remote.map { toPlaceItem(it as GeocodeRemote.Response) }
            }
        }
    }

    private fun toPlaceItem(response: GeocodeRemote.Response) = with(GeocodeRemote.Response) {
        // The id joins longitude and address, so lng 12.5 and address "Main St" give
        // "remote-12.5:Main St". The flag passed is the negation of looksLikeAddress.
        RemoteView.Entry.RemoteEntry(
            "remote-${response.lng}:${response.address}",
            response.address,
            response.city,
            !response.looksLikeAddress,
            PlaceAction.Create(response.place)
        )
    }

    private sealed interface PlaceAction : RemoteView.RemoteAction {

        data object ChoosePoint : PlaceAction

        data class Create(val geoLocation: NamedLocation) : PlaceAction
    }
}
