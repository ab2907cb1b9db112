/*
 * Reports the card payment screen view, then collects screenFlow and starts the activity with the
 * card input parameters.
 */
package unnamed

internal class CardPaymentCoroutine(
    private val host: PaymentViewModel2,
    private val repository: PaymentViewModel,
    private val paymentParams: CardInputViewModel,
) {
    suspend fun run() {
        host.reportScreenView(ScreenName.CardPayment)

        repository.screenFlow.collect {
            it.startActivity(paymentParams)
        }
    }
}
