package com.velvetec.ecomsdk.ui.card

import y.r0_2

import z.w_2

/**
 * Passes the keyboard height in pixels as a float scroll offset to the scroll state.
 */
private suspend fun scrollToKeyboardHeight(
    scrollState: r0_2,
    keyboardHeight: Int
) {
    w_2.c(scrollState, keyboardHeight.toFloat())
}
