/*
 * Read-only aliases over LanguageState's code and locale, under the names language and region.
 */
package app.route.alert

import locale.LanguageManager

/** The app's language code, then its locale tag, as the route alerts look for their texts. */
internal val LanguageManager.LanguageState.language: String get() = code

internal val LanguageManager.LanguageState.region: String get() = locale
