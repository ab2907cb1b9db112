package unnamed

import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity

/**
 * Suspends while each paymentResultFlow value goes to a PaymentResultCollector bound to this
 * activity.
 */
internal suspend fun PaymentStateCollector(activity: PreauthCardActivity) {
    activity.paymentViewModel.paymentResultFlow.collect(PaymentResultCollector(activity))
}
