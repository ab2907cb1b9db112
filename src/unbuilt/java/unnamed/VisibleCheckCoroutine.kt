/*
 * Scrolls a composable into view only when a window inset type, such as the keyboard, is showing
 * and the caller's visibility state is true.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import com.google.accompanist.insets.WindowInsets

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun VisibleCheckCoroutine(
    insets: WindowInsets.Type,
    visibleState: State<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester
) {
    // Both conditions must hold; when either is false the function returns without scrolling.
    if (insets.isVisible && visibleState.value) {
        bringIntoViewRequester.bringIntoView()
    }
}
