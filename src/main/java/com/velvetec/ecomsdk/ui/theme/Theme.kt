/*
 * Builds the SDK's Material 3 theme from the style that VelvetecSDK returns. Two colour schemes
 * take their background, surface and error colours from that style and leave the primary and
 * secondary colours transparent. The composable picks a scheme by the dark-mode flag, tints the
 * status bar from the same style, then wraps the content in MaterialTheme.
 */
package com.velvetec.ecomsdk.ui.theme

import android.app.Activity

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

import com.velvetec.ecomsdk.VelvetecSDK

/**
 * Read once when this file's class loads, so style changes made later through VelvetecSDK are not
 * picked up.
 */
private val LightColorPalette = lightColorScheme(
    primary = Color.Transparent,
    onPrimary = Color.Transparent,
    secondary = Color.Transparent,
    tertiary = Color(VelvetecSDK.getAppStyle().background),
    background = Color(VelvetecSDK.getAppStyle().background),
    surface = Color(VelvetecSDK.getAppStyle().blockTitleTextStyle.backgroundColor),
    onError = Color(VelvetecSDK.getAppStyle().editTextStyle.errorTextColor),
)

/**
 * Fills the same slots from the same style values as the light palette, so the dark flag changes
 * only the Material defaults for the slots left unset here.
 */
private val DarkColorPalette = darkColorScheme(
    primary = Color.Transparent,
    onPrimary = Color.Transparent,
    secondary = Color.Transparent,
    tertiary = Color(VelvetecSDK.getAppStyle().background),
    background = Color(VelvetecSDK.getAppStyle().background),
    surface = Color(VelvetecSDK.getAppStyle().blockTitleTextStyle.backgroundColor),
    onError = Color(VelvetecSDK.getAppStyle().editTextStyle.errorTextColor),
)

@Composable
fun VelvetecSdkTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    LocalView.current.apply {
        // Skipped when the view is in edit mode, such as a layout preview, so the Activity cast
        // below is not attempted there.
        if (!isInEditMode) {
            SideEffect {
                // Requires the view's context to be an Activity; any other context makes this cast
                // throw a ClassCastException.
                val window = (context as Activity).window
                window.statusBarColor = VelvetecSDK.getAppStyle().statusColor
                // A light theme asks for dark status bar icons, and a dark theme asks for light
                // ones.
                WindowCompat.getInsetsController(
                    window, this
                ).isAppearanceLightStatusBars = !darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colors,
        typography = MaterialTheme.typography,
        shapes = MaterialTheme.shapes,
        content = content
    )
}
