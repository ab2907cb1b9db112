/*
 * Scrolls the given ScrollState forward by a keyboard height in pixels, suspending until the
 * scroll completes.
 */
package com.velvetec.ecomsdk.ui.card

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

private suspend fun scrollToKeyboardHeight(
    scrollState: ScrollState,
    keyboardHeight: Int
) {
    scrollState.scrollBy(keyboardHeight.toFloat())
}
