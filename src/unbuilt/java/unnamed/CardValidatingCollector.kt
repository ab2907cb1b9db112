package unnamed

import io.card.payment.CreditCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector and forwards only cards whose expiry year and month are both
 * non-zero.
 */
private class CardValidatingCollector(private val collector: FlowCollector<CreditCard>) :
    FlowCollector<CreditCard> {
    override suspend fun emit(value: CreditCard) {
        // Only cards with both an expiry year and an expiry month are passed on
        if (value.expiryYear != 0 && value.expiryMonth != 0) {
            collector.emit(value)
        }
    }
}
