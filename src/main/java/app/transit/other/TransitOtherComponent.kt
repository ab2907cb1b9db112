/*
 * Turns the selected card of a TransitOtherStore into TransitDetailsComponent state. While the
 * component is resumed, each store state is mapped on Dispatchers.Default and written into a
 * MutableValue. After a pause, the last written value stays until the next resume. Replenish
 * requests go straight to the callback passed in.
 */
package app.transit.other

import app.transit.core.api.TransitDetailsComponent
import app.transit.core.api.TransitDetailsComponent.CardState.Ready
import app.transit.core.api.TransitDetailsComponent.CardState.Updating
import app.viewmodel.Store
import app.transit.main.other.impl.TransitOtherStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TransitOtherComponent(
    context: ComponentContext,
    private val onReplenish: () -> Unit,
    private val store: TransitOtherStore,
) : TransitDetailsComponent, ComponentContext by context, KoinComponent {

    // Lazily injected; not read in this component
    private val dataStore: Store by inject()

    /**
     * The empty default State() is what callers see until the first mapped state arrives.
     */
    private val _state = MutableValue(TransitDetailsComponent.State())

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // flowOn moves only the toState mapping onto Dispatchers.Default; the write to _state
            // happens in the bind collector.
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { _state.value = it }
        }
    }

    override val state: Value<TransitDetailsComponent.State> = _state

    /**
     * Fixed for every card, whatever the store holds.
     */
    override val currencyCode: String = "UAH"

    override fun onReplenish() {
        onReplenish.invoke()
    }

    // Builds the details state from the currently selected card
    private fun toState(state: TransitOtherStore.State): TransitDetailsComponent.State {
        // getOrNull turns a negative or out-of-range selectIndex into null instead of throwing.
        // For example, selectIndex 2 with two items gives an empty id and number.
        val item = state.items.getOrNull(state.selectIndex)
        return TransitDetailsComponent.State(
            id = item?.id.orEmpty(),
            number = item?.number.orEmpty(),
            state = when {
                // With no selected card, the result is Ready with empty trips rather than
                // Updating.
                item == null -> Ready(trips = "")
                // The match is on card number, so a number in updatingItems shows Updating even
                // when trips are present.
                state.updatingItems.contains(item.number) -> Updating
                else -> Ready(trips = item.trips.orEmpty())
            }
        )
    }

}
