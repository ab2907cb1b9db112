/*
 * Reports the token transfer screen view, then collects screenFlow into a TokenTransferAction that
 * wraps the token parameters.
 */
package unnamed

internal class TokenTransferCoroutine(
    private val host: PaymentViewModel2,
    private val repository: PaymentViewModel,
    private val tokenParams: TokenTransferViewModel,
) {
    suspend fun run() {
        host.reportScreenView(ScreenName.TokenTransfer)

        repository.screenFlow.collect(TokenTransferAction(tokenParams))
    }
}
