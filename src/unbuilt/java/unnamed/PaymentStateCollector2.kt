/*
 * Collects the payment result flow, handing each emission to a PreauthResultHandler for this
 * activity.
 */
package unnamed

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity

private suspend fun PreauthCardBillsActivity.collectPaymentState() {
    paymentViewModel.paymentResultFlow.collect(
        PreauthResultHandler(this)
    )
}
