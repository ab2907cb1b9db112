/*
 * Runs collectMassPayState while the activity is at least CREATED, cancelling it below that state
 * and restarting it on re-entry.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity

internal suspend fun massPayLifecycleJob(activity: MassPayActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectMassPayState(activity)
    }
}
