/*
 * Brings a field into view, acting only when the given window-inset type is visible and the field
 * holds focus at the moment of the call. Otherwise the call returns without scrolling.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import com.google.accompanist.insets.WindowInsets

@OptIn(ExperimentalFoundationApi::class)
class ScrollVisibilityCollector(
    private val insetsType: WindowInsets.Type,
    private val isFocusedState: State<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester,
) {
    suspend operator fun invoke() {
        if (insetsType.isVisible && isFocusedState.value) {
            bringIntoViewRequester.bringIntoView()
        }
    }
}
