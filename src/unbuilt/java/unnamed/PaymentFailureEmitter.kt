/*
 * Publishes the exception as a Failure result paired with false on the view model's payment result
 * flow.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult

private suspend fun emitPaymentFailure(viewModel: PayBillsViewModel, exception: SdkException) {
    viewModel.paymentResultFlow.emit(MassPayPaymentResult.Failure(exception) to false)
}
