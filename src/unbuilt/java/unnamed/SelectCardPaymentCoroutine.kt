/*
 * Reports the card payment screen view first, because the collect that follows suspends until the
 * screen flow ends or is cancelled.
 */
package unnamed

class SelectCardPaymentCoroutine(
    private val analyticsViewModel: PaymentViewModel2,
    private val viewModel: PaymentViewModel,
    private val cardForm: CardInputViewModel
) {

    suspend fun invoke() {
        analyticsViewModel.reportScreenView(PaymentType.CardPayment)
        viewModel.screenFlow.collect(CardPaymentCollector(cardForm))
    }
}
