/*
 * Collects the activity view model's paymentResultFlow and hands each result to a
 * PaymentResultCollector2 for the same activity.
 */
package unnamed

import com.velvetec.ecomsdk.ui.card.CardPaymentActivity

/**
 * Корутина, которая подписывается на paymentResultFlow ViewModel активности.
 */
internal class PaymentResultCollector(
    private val activity: CardPaymentActivity,
) {
    suspend fun run() {
        activity.paymentViewModel.paymentResultFlow.collect(
            PaymentResultCollector2(activity)
        )
    }
}
