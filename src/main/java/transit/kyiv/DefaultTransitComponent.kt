/*
 * Keeps the Kyiv card row in step with the card store. The initial state is computed once from
 * store.state. From create to destroy, every later store state goes through the same toState
 * mapping into the MutableValue that the view reads. The header tap only calls openReplenish. The
 * label is resolved once, when the component is built.
 */
package transit.kyiv

import app.data.TransitCard
import app.strings.StringProvider
import app.transit.cards.DetailsComponent
import app.transit.kyiv2.CardManager
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.fenlazo.R
import components.TripComponent
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The selected Kyiv card's row: its name, number and trips left (a progress while the card is being
 * refreshed), and the top-up that [openReplenish] opens.
 */
class DefaultTransitComponent(
    context: ComponentContext,
    private val openReplenish: () -> Unit,
    private val store: CardManager,
) : DetailsComponent, ComponentContext by context, KoinComponent {

    private val strings: StringProvider by inject()

    override val label: String = strings.getString(StringResource(R.string.kyiv_card_top_up))

    /**
     * Seeded from the store's current state so the row has a value before the first emission
     * arrives.
     */
    private val _state = MutableValue(toState(store.state))

    override val state: Value<TripComponent.State> = _state

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map(::toState) bindTo { _state.value = it }
        }
    }

    override fun onHeaderClick() = openReplenish()

    private fun toState(state: CardManager.State): TripComponent.State {
        // An index outside the list, such as selectIndex -1 or an empty items list, gives an empty
        // State instead of an exception.
        val card: TransitCard = state.items.getOrNull(state.selectIndex) ?: return TripComponent.State()
        // A card whose number is in updatingItems shows Visible details. Any other card shows its
        // trips, and null trips become empty.
        val details = if (card.number in state.updatingItems) {
            TripComponent.Details.Visible
        } else {
            TripComponent.Details.Titled(card.trips.orEmpty())
        }
        return TripComponent.State(card.name, card.number, details)
    }
}
