/*
 * Hands each result from the shared flow to a PaymentEffectCollector; collecting a SharedFlow
 * never returns normally, so only cancellation ends it.
 */
package unnamed

import android.app.Activity
import androidx.navigation.NavController
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectAndShowCoroutine(
    flow: SharedFlow<ResultBase>,
    navController: NavController?,
    activity: Activity?,
) {
    flow.collect(PaymentEffectCollector(navController, activity))
}
