/*
 * Writes a debug log, then sends each of the activity's mass-pay navigation events to a collector
 * bound to that activity.
 */
package unnamed

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity

class CollectMassPayStateLambda(private val activity: MassPayActivity) {
  suspend fun invoke() {
    logDebug("TEST_BILLS", " repeatOnLifecycle - State.CREATED")
    activity.massPayViewModel.navigationEvents.collect(MassPayEventCollector(activity))
  }
}
