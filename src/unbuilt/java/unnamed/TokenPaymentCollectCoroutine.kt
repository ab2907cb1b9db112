/*
 * Collects payment results from the activity's view model and hands each one to a
 * TokenPaymentResultHandler for that activity.
 */
package unnamed

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity

internal suspend fun tokenPaymentCollectCoroutine(activity: TokenPaymentActivity) {
    activity.paymentViewModel.paymentResultFlow.collect(TokenPaymentResultHandler(activity))
}
