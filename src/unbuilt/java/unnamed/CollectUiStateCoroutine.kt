/*
 * Suspends while passing each card form error to a collector for the UI state.
 */
package unnamed

class CollectUiStateCoroutine(
    private val cardForm: CardInputViewModel,
    private val uiState: PaymentUiState
) {

    suspend fun invoke() {
        cardForm.errorsFlow.collect(PaymentStateCollector(uiState))
    }
}
