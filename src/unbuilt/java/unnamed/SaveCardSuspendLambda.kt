/*
 * Pays a bill with a saved card in three steps: it stores the card on the view model, selects the
 * saved-card payment method, then processes the payment.
 */
package unnamed

import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.inner.PaymentMethod

class SaveCardSuspendLambda(
    private val viewModel: PaymentViewModel,
    private val card: VelvetecCard
) {
    suspend operator fun invoke() {
        viewModel.savedCard = card
        viewModel.selectPaymentMethod(PaymentMethod.SaveCardBills)
        viewModel.processPayment()
    }
}
