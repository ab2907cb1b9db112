/*
 * Publishes a successful payment with its bill and a Google Pay flag. The result is always emitted
 * first. After that, it either closes the screen or navigates to the success route, depending on
 * the result flow mode.
 */
package unnamed

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.Bill
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.payment_result.PaymentResult

internal suspend fun sendSuccessResultCoroutine(viewModel: PaymentViewModel, bill: Bill) {
    // Only PaymentMethod.GPay sets isGooglePay; every other method reports false.
    val isGPay = viewModel.paymentMethod == PaymentMethod.GPay
    // Передаем флаг showReceiptScreen в resultChannel
    viewModel.paymentResultChannel.emit(
        PaymentResult.Success(bill = bill, isGooglePay = isGPay) to viewModel.showReceiptScreen
    )

    // Outside the standard result flow, the screen closes right after the result is sent, and the
    // navigation check below cannot pass.
    if (!VelvetecSDK.isStandartResultFlow()) {
        viewModel.paymentState.value = ButtonState.Close
        viewModel.screenChannel.tryEmit(Unit)
    }

    // Navigation needs both conditions. For example, showReceiptScreen true in the standard flow
    // navigates to PaymentSuccessRoute, while showReceiptScreen false emits nothing after the
    // result.
    if (viewModel.showReceiptScreen && VelvetecSDK.isStandartResultFlow()) {
        viewModel.screenFlow.emit(
            NavigateAction(
                route = PaymentSuccessRoute(bill = bill)
            )
        )
    }
}
