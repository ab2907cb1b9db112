/*
 * Holds a loading overlay for the token payment screen. It reads the display's real size in
 * pixels, converts that size to dp with the current density, and draws a translucent black box of
 * exactly that size with a white spinner centred in it.
 */
package com.velvetec.ecomsdk.ui.token.payment

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    object TokenPaymentScreenKt {
        // Full-screen translucent overlay with a centered progress indicator
        internal val lambda_1: @Composable () -> Unit = @Composable {
            val context = LocalContext.current
            // Only the WindowManager lookup is remembered; the display metrics below are read
            // again on every recomposition.
            val windowManager = remember {
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            val displayMetrics = DisplayMetrics()
            // Real metrics include the system bar areas, so the overlay matches the whole display
            // rather than the app window.
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val density = LocalDensity.current
            val (screenWidth, screenHeight) = with(density) {
                displayMetrics.widthPixels.toDp() to displayMetrics.heightPixels.toDp()
            }
            // requiredSize ignores the parent's constraints, so the box keeps its full-screen size
            // even inside a smaller container.
            Box(
                modifier = Modifier
                    .requiredSize(width = screenWidth, height = screenHeight)
                    .background(Color(0x66000000), RoundedCornerShape(0.dp)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = Color.White
                )
            }
        }
    }
}
