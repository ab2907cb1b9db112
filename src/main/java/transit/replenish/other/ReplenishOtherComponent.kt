package transit.replenish.other

import app.data.BankCard
import app.sync3.SyncRepository
import app.velvetec.VelvetecGateway
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import payment.velvetec.VelvetecParams
import payment.velvetec.VelvetecProcessor
import transit.replenish.other.TransitReplenishOtherStore.PurchaseAction
import transit.replenish.other.TransitReplenishOtherStore.State

/**
 * Builds the top-up store of the card [number] of the city [position] (the operator's payee id),
 * with the rules of TransitReplenishOtherStoreFactory: on start the payee is checked
 * ([VelvetecGateway.validatePayee]) while the saved bank cards are read; paying hands the amount,
 * the card and the chosen bank card (none: a new card) to the card-payment SDK
 * ([VelvetecProcessor]); a new card the payment returns is saved, and [onDismiss] closes the
 * top-up whatever the result. The gateway and the payment service live in the top-up's scope
 * `transit_replenish_other` (othercardimpl/TransitOtherModules), closed with the store.
 * That factory's `cardRepository.save(FieldRegistry.replenishField, opened = false)` after a paid
 * top-up is not carried: `app.cards.CardRepository` and `replenishField` stand nowhere in the tree.
 */
class ReplenishOtherComponent(
    private val position: Int,
    private val number: String,
    private val onDismiss: () -> Unit,
) : KoinScopeComponent {

    override val scope: Scope by lazy {
        getKoin().getOrCreateScope("transit_replenish_other", TypeQualifier(TransitReplenishOtherStore::class))
    }

    private val storeFactory: StoreFactory by inject()
    private val service: VelvetecGateway by inject()
    private val navigator: SyncRepository by inject()
    private val submitter: VelvetecProcessor by inject()

    fun createFeature(): TransitReplenishOtherStore {
        val store = storeFactory.create(
            name = "TransitReplenishOtherStore",
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ExecutorImpl,
            reducer = ReducerImpl,
        )
        return object : TransitReplenishOtherStore, Store<PurchaseAction, State, Nothing> by store {
            override fun dispose() {
                store.dispose()
                scope.close()
            }
        }
    }

    private sealed interface Msg {
        data class Finish(val param: Result<VelvetecGateway.Params?>) : Msg
        data class Sum(val count: Int?) : Msg
        data class Cards(val items: List<BankCard>) : Msg
    }

    private object ReducerImpl : Reducer<State, Msg> {
        override fun State.reduce(msg: Msg): State = when (msg) {
            is Msg.Finish -> copy(params = msg.param)
            is Msg.Sum -> copy(sum = msg.count)
            is Msg.Cards -> copy(bankCards = msg.items)
        }
    }

    private inner class ExecutorImpl : CoroutineExecutor<PurchaseAction, Unit, State, Msg, Nothing>() {

        override fun executeAction(action: Unit) {
            // Both loaders run side by side.
            scope.launch { dispatch(Msg.Finish(service.validatePayee(position, number))) }
            scope.launch { navigator.sync().getOrNull()?.let { dispatch(Msg.Cards(it)) } }
        }

        override fun executeIntent(intent: PurchaseAction) {
            when (intent) {
                // A purchase without a sum or a checked payee does nothing and the top-up stays open.
                PurchaseAction.Purchase -> scope.launch { processPayment(state()) }
                is PurchaseAction.SetSumAction -> dispatch(Msg.Sum(intent.sum.toIntOrNull()))
            }
        }

        private suspend fun processPayment(state: State) {
            val sum = state.sum ?: return
            val selectedCard = state.selectedCard?.let { state.bankCards.getOrNull(it) }
            val params = state.params?.getOrNull() ?: return
            val response = submitter.process(
                VelvetecParams(
                    params.payeeId,
                    params.attribute1,
                    params.attribute2,
                    params.attribute3,
                    params.attribute4,
                    sum.toDouble(),
                    number,
                    selectedCard,
                )
            )
            if (response.isSuccess) {
                response.getOrNull()?.let { card -> navigator.syncWith(card) }
            }
            withContext(Dispatchers.Main) { onDismiss.invoke() }
        }
    }
}
