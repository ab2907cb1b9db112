package transit.replenish.other

import app.data.BankCard
import app.velvetec.VelvetecGateway
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The top-up of another city's card: the amount entered (whole currency units), the saved bank
 * cards and the one chosen, and the payee check's result.
 */
interface TransitReplenishOtherStore :
    Store<TransitReplenishOtherStore.PurchaseAction, TransitReplenishOtherStore.State, Nothing> {

    data class State(
        val sum: Int? = null,
        val selectedCard: Int? = null,
        val bankCards: List<BankCard> = emptyList(),
        val params: Result<VelvetecGateway.Params?>? = null,
    ) {
        val sumKopecks: Int? get() = sum?.times(100)
    }

    sealed interface PurchaseAction {
        data class SetSumAction(val sum: String) : PurchaseAction
        data object Purchase : PurchaseAction
    }
}
