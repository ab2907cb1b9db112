/*
 * Stores the card, then sets the payment method to SaveCard, then starts the payment. This order
 * puts both in place before proceedPayment runs.
 */
package unnamed

import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.inner.PaymentMethod

class SaveCardCoroutine(
   private val viewModel: PaymentViewModel,
    private val card: VelvetecCard
) {

    suspend fun invoke() {
        with(viewModel) {
            setVelvetecCard(card)
            setPaymentMethod(PaymentMethod.SaveCard)
            proceedPayment()
        }
    }
}
