/*
 * Brings the requester's element into view when the given inset type is visible and the waiting
 * flag is set. If either is false, it does nothing.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import com.google.accompanist.insets.WindowInsets

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun refreshWhenVisibleCoroutine(
    view: WindowInsets.Type,
    isWaitingState: State<Boolean>,
    invalidator: BringIntoViewRequester,
) {
    // The flag is read a single time per call, so the caller must invoke this again to react to
    // later changes.
    if (view.isVisible && isWaitingState.value) {
        invalidator.bringIntoView()
    }
}
