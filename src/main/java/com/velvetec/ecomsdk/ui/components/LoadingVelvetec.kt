/*
 * A loading overlay: a box tinted black at alpha 0x66, so the content underneath stays partly
 * visible, with a spinner centred in it.
 */
package com.velvetec.ecomsdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Full-screen translucent overlay with a centered progress indicator. */
@Composable
fun LoadingVelvetec() {
    // fillMaxSize covers only what the parent allows, so the overlay spans its caller's bounds.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x66000000)),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator()
    }
}
