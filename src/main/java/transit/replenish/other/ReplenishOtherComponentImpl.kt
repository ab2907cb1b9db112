/*
 * Exposes an MVIKotlin purchase store to the UI as a Decompose Value of screen state and passes
 * user actions to it as intents. The store lives in the instance keeper, so it outlives recreation
 * of this component, while each component maps store states into its own MutableValue. States are
 * mapped on Dispatchers.Default and written only while the lifecycle is between resume and pause.
 * The dismiss callback is both handed to the store and called directly.
 */
package transit.replenish.other

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import transit.replenish.other.api.TransitReplenishOtherComponent

public class ReplenishOtherComponentImpl(
    private val context: ComponentContext,
    private val position: Int,
    private val number: String,
    private val onDismiss: () -> Unit,
) : TransitReplenishOtherComponent, ComponentContext by context {

    // стор хранится в instanceKeeper и переживает пересоздание компонента
    private val store: TransitReplenishOtherStore =
        instanceKeeper.getStore { createStore() }

    // локальное состояние, отдаваемое UI
    private val mutableState = MutableValue(TransitReplenishOtherComponent.State())
    override val state: Value<TransitReplenishOtherComponent.State> = mutableState

    init {
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::asState).flowOn(Dispatchers.Default) bindTo {
                // UI всегда читает из MutableValue
                mutableState.value = it
            }
        }
    }

    // -------- helpers --------

    private fun asState(storeState: PurchaseFeature.FeatureState): TransitReplenishOtherComponent.State =
        TransitReplenishOtherComponent.State(
            status = storeState.state(),
            items = storeState.mapCards()
        )

    /**
     * Missing params show progress; otherwise the Result decides. Success gives Purchase, enabled
     * only for a positive sum, so a null sumKopecks counts as 0 and disables it, while 15000
     * enables it. Failure gives Error with the message or, if that is null, the throwable's text.
     */
    private fun PurchaseFeature.FeatureState.state(): TransitReplenishOtherComponent.Status {
        // пока params == null — показываем progress
        val p = params
            ?: return TransitReplenishOtherComponent.Status.Progress

        return p.fold(
            onSuccess = {
                TransitReplenishOtherComponent.Status.Purchase(
                    enabled = (sumKopecks ?: 0) > 0
                )
            },
            onFailure = { t ->
                TransitReplenishOtherComponent.Status.Error(t.message ?: t.toString())
            }
        )
    }

    private fun createStore() = ReplenishOtherComponent(
        slotIndex = position,
        number = number,
        dismiss = onDismiss
    ).createFeature()

    /**
     * A card is marked selected when its list position equals selectedCard, so at most one card is
     * selected, and none when selectedCard matches no index.
     */
    private fun PurchaseFeature.FeatureState.mapCards(): List<TransitReplenishOtherComponent.Card> =
        bankCards.mapIndexed { index, it ->
            TransitReplenishOtherComponent.Card(
                number = it.cardMask,
                selected = selectedCard == index
            )
        }

    // -------- TransitReplenishOtherComponent API --------

    override fun enterCardNumber(sum: String) {
        // The raw text goes to the store unparsed.
        store.accept(PurchaseFeature.PurchaseIntent.SetSumAction(sum))
    }

    override fun submit() {
        store.accept(
            PurchaseFeature.PurchaseIntent.PurchaseAction.INSTANCE
        )
    }

    override fun dismiss() {
        onDismiss()
    }
}
