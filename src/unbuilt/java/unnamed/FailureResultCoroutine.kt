/*
 * Reports a payment error in one of two ways. In the standard result flow it emits an ErrorResult
 * screen event. Otherwise it emits a failed PaymentResult and closes the screen.
 */
package unnamed

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.payment_result.PaymentResult

internal suspend fun failureResultCoroutine(viewModel: PaymentViewModel, error: Throwable) {
    if (VelvetecSDK.isStandartResultFlow()) {
        viewModel.screenFlow.emit(ErrorResult(error = error))
    } else {
        // The failure is paired with true. After it is emitted, the button switches to Close and
        // the screen channel gets a non-suspending signal.
        viewModel.paymentResultChannel.emit(PaymentResult.Failure(error.toSdkException()) to true)
        viewModel.paymentState.value = ButtonState.Close
        viewModel.screenChannel.tryEmit(Unit)
    }
}
