/*
 * Drives the Kyiv card replenish screen. Purchase and close requests go into a purchase store kept
 * in the instance keeper, and the store's states come back as amount picker states. The store is
 * created once per instance keeper, so it outlives configuration changes, while the state
 * subscription only runs between resume and pause. asState collapses the store's four states into
 * three UI states, and errorMessage chooses the text for failures.
 */
package app.transit.kyiv

import app.registry.FieldRegistry
import app.strings.StringProvider as Resources
import app.text.formatted
import app.transit.kyiv.TransitReplenishKyivComponent
import app.amount.AmountPickerComponent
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Replenish screen for a Kyiv transit card: keeps a [TransitPurchaseKyivStore] in the
 * instance keeper and maps its state to UI state.
 */
class TransitReplenishKyivComponentImpl(

    context: ComponentContext,
    private val number: String,
    private val onDismiss: () -> Unit,

) : TransitReplenishKyivComponent, ComponentContext by context, KoinComponent {

    /**
     * getStore builds the store only when the keeper has none, and the keeper disposes it when it
     * is destroyed.
     */
    private val store: TransitPurchaseKyivStore =
        instanceKeeper.getStore {
            TransitPurchaseKyivStoreFactory(number = number, onDismiss = onDismiss).create()
        }

    private val resources: Resources by inject()

    private val mutableState =
        MutableValue<AmountPickerComponent.State>(
            AmountPickerComponent.State.Idle,
        )

    override val state: Value<AmountPickerComponent.State> = mutableState

    init {
        // Bind lifecycle to connect store state to screen state
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            // Each store state is mapped on Dispatchers.Default and pushed into mutableState,
            // which the screen observes through state.
            store.states.map(::asState).flowOn(Dispatchers.Default) bindTo { mutableState.value = it }
        }
    }

    private fun asState(state: TransitPurchaseKyivStore.State): AmountPickerComponent.State =
        when (state) {
            TransitPurchaseKyivStore.State.Idle -> AmountPickerComponent.State.Idle
            is TransitPurchaseKyivStore.State.Error -> AmountPickerComponent.State.Failure(errorMessage(error = state))
            is TransitPurchaseKyivStore.State.Info ->
                AmountPickerComponent.State.Success(
                    text = resources.resolve(formatted(FieldRegistry.replenishInfo, state.rawText)),
                )

            // Done gives the same UI state as Idle.
            TransitPurchaseKyivStore.State.Done -> AmountPickerComponent.State.Idle
        }

    /**
     * A missing message falls back to the generic unknown-error string, and the one known limit
     * code gets its own localized text. Any other message is shown exactly as the store reported
     * it.
     */
    private fun errorMessage(error: TransitPurchaseKyivStore.State.Error): String =
        when {
            error.message == null -> resources.getString(FieldRegistry.errUnknown)
            error.message == "travels_count_limit_exceeded" -> resources.getString(
                FieldRegistry.transitReplenishKyivLimitExceededError,
            )

            else -> error.message
        }

    override fun purchase(count: String) =
        store.accept(TransitPurchaseKyivStore.Intent.Number(count))

    override fun dismiss() = onDismiss()

    override fun close() =
        store.accept(TransitPurchaseKyivStore.Intent.Close)

}
