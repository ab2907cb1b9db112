/*
 * Passes payment events through a card-validating collector wrapped around an expiry collector
 * bound to the state; a null flow is skipped.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

private suspend fun collectPaymentEvents(
    events: Flow<PaymentEvent>?,
    state: MutableState<PaymentInputContext?>,
) {
    events?.collect(
        CardValidatingCollector(CardExpiryCollector2(state))
    )
}
