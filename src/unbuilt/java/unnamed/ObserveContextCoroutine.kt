/*
 * Suspends while collecting receipt flow values into a collector that holds the given context.
 */
package unnamed

import android.content.Context

class ObserveContextCoroutine(
    private val viewModel: PaymentViewModel,
    private val context: Context
) {

    suspend fun invoke() {
        viewModel.receiptFlow.collect(ContextCollector(context))
    }
}
