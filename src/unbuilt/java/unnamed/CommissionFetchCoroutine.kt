/*
 * Fetches a commission quote and decides whether to show it. A zero commission goes straight to
 * payment; any other amount sends a commission screen and returns the payment state to idle.
 */
package unnamed

import com.velvetec.ecomsdk.data.inner.CommissionScreenData
import com.velvetec.ecomsdk.data.inner.PaymentMethod

internal class CommissionFetchCoroutine(
    private val controller: PaymentViewModel,
    private val token: String,
    private val commissionAmount: Double,
    private val credentials: String,
) {
    suspend fun run() {
        // Google Pay takes a fixed BIN string, and no card number is read on that branch.
        val bin = if (controller.getPaymentMethod2() == PaymentMethod.GPay) {
            "444433"
        } else {
            // BIN: первые 8 цифр номера карты, если их меньше — первые 6
            val cardNumber = controller.getCardParams().cardNumber
            // For example, a 16-digit number sends its first 8 digits, a 7-digit one its first 6,
            // and a 5-digit one is sent whole.
            when {
                cardNumber.length >= 8 -> cardNumber.substring(0, 8)
                cardNumber.length >= 6 -> cardNumber.substring(0, 6)
                else -> cardNumber
            }
        }

        val commissionResponse = controller.commissionService.getCommission(
            commissionAmount,
            token,
            bin,
            credentials,
        )
        // Only an exact 0.0 skips the commission screen; in that case nothing is sent on
        // screenChannel and the state is left as it is.
        if (commissionResponse.commissionUAH == 0.0) {
            controller.proceedPayment()
            return
        }

        val screenParams = CommissionScreenData(
            controller.getPaymentParams().billNumber,
            controller.getCardParams().cardNumber,
            commissionResponse.billAmountUAH,
            commissionResponse.commissionUAH,
            controller.getPaymentParams().billCurrency,
        )
        // Navigation is sent before the state is reset to Idle and idleEvents fires.
        controller.screenChannel.send(NavigationAction(CommissionScreenAction(screenParams)))
        controller.paymentState.value = PaymentState.Idle
        controller.idleEvents.emit(Unit)
    }
}
