/*
 * Holds two composable lambdas for the mass-payment flow, each kept as a single static instance
 * that callers share instead of rebuilding. The first draws a loading overlay the size of the
 * whole display. It measures the physical display in pixels, converts that to dp, and centres a
 * white progress spinner on a translucent black box of that size. The second is a navigation
 * destination body that ignores its scope and back-stack entry and shows MassPayProcessingScreen.
 */
package com.velvetec.ecomsdk.ui.masspay

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletons {

    internal object MassPayCommissionScreenKt {
        @JvmStatic
        val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            1810220709,
            false,
        ) { composer: Composer, i: Int ->
            if ((i and 3) != 2 || !composer.skipping) {
                val context = LocalContext.current
                val windowManager =
                    remember { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
                val metrics = DisplayMetrics().apply {
                    // getRealMetrics reports the real size of the display, not just the area given
                    // to the app window.
                    windowManager.defaultDisplay.getRealMetrics(this)
                }
                // Overlay covers the whole physical display
                val (width, height) = with(LocalDensity.current) {
                    // For example, widthPixels 1080 at density 2.75 gives about 392.7dp, so the
                    // box matches the display whatever its density.
                    Pair(
                        metrics.widthPixels.toDp(),
                        metrics.heightPixels.toDp()
                    )
                }
                // A zero corner radius makes the translucent background a plain rectangle over the
                // full area.
                Box(
                    modifier = Modifier
                        .size(width, height)
                        .background(
                            Color(0x66000000),
                            RoundedCornerShape(0.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is centred by the box's content alignment.
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object MassPayActivityKt {
        @JvmStatic
        val `lambda-1`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
            composableLambdaInstance(
                455378664,
                false,
            ) { _: AnimatedContentScope, _: NavBackStackEntry, _: Composer, _: Int ->
                MassPayProcessingScreen()
            }
    }
}
