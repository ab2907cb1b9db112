/*
 * Submits the entered verification code for a bill through the Google Pay or card service, chosen
 * by the view model's payment method. It then either records the result on the bill and starts the
 * success step or shows a verification error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.inner.Verify2dData
import kotlinx.coroutines.launch

suspend fun verify2dCoroutine(viewModel: PaymentViewModel, verifyData: Verify2dData) {
    // Set before either service call, so observers can show loading during verification.
    viewModel.paymentState.value = PaymentState.Option1Loading

    val shopBillResponse = if (viewModel.paymentMethod == PaymentMethod.GPay) {
        viewModel.googlePaymentService.verify2dGPay(viewModel.verificationCodeState, verifyData)
    } else {
        val card = viewModel.velvetecCard
        viewModel.cardPaymentService.verify2d(viewModel.verificationCodeState, card, verifyData)
    }

    // Only PAYED or PREAUTH counts as success; any other status goes to the error branch.
    val isSuccessfullyPayed = listOf("PAYED", "PREAUTH").contains(shopBillResponse.status)
    if (isSuccessfullyPayed) {
        verifyData.bill.run {
            status = shopBillResponse.status
            receiptUrl = shopBillResponse.pdfUrl
            token = shopBillResponse.token
        }
        // The bill is updated first, so the success step sees its status, token and the receiptUrl
        // that the receipt download uses. It runs in viewModelScope, apart from this function's
        // coroutine.
        viewModel.viewModelScope.launch { sendSuccessResultCoroutine(viewModel, verifyData.bill) }
    } else {
        viewModel.showError(
            SdkException(
                2023,
                "Card verification error."
            )
        )
    }
}
