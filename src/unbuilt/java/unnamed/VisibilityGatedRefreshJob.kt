/*
 * Asks the requester to bring its content into view only while the inset type is visible and
 * visibleState is true; otherwise it returns at once.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import com.google.accompanist.insets.WindowInsets

private suspend fun visibilityGatedRefreshJob(
    host: WindowInsets.Type,
    visibleState: State<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester
) {
    if (host.isVisible && visibleState.value) {
        bringIntoViewRequester.bringIntoView()
    }
}
