/*
 * Reports the CardSave screen view, then collects paymentViewModel's screen flow through an
 * IdleStateCollector wrapping the card.
 */
package unnamed

private suspend fun cardSaveFlowJob(
    analyticsViewModel: AnalyticsViewModel,
    paymentViewModel: PaymentViewModel,
    card: CardPaymentViewModel
) {
    analyticsViewModel.reportScreenView(ScreenName.CardSave)
    paymentViewModel.screenFlow.collect(IdleStateCollector(card))
}
