package app.locale

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale

/**
 * Maps a Compose [Locale] to the [java.util.Locale] it wraps on Android.
 */
fun Locale.toAndroidLocale(): java.util.Locale {
    // The cast throws ClassCastException if the platform locale is not an AndroidLocale.
    val platform = platformLocale as AndroidLocale
    return platform.javaLocale
}
