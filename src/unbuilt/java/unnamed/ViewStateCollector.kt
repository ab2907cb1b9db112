package unnamed

/** Passes every error of the card payment view model on to the given payment UI state. */
internal suspend fun collectErrors(
    viewModel: CardPaymentViewModel,
    navigationState: PaymentUiState
) {
    // Suspends for as long as the flow emits; the caller's scope decides when collection stops.
    viewModel.errorsFlow.collect(NavigationStateCollector(navigationState))
}
