/*
 * Collects transfer results from the activity's view model and hands each one to a
 * TokenTransferResultHandler for that activity.
 */
package unnamed

import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity

internal suspend fun tokenTransferCollectCoroutine(activity: TokenTransferActivity) {
    activity.paymentViewModel.paymentResultFlow.collect(TokenTransferResultHandler(activity))
}
