/*
 * The stored name must match a ColorSchema entry name exactly. The old entry is removed either
 * way, so an unknown name is dropped rather than tried again.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings.model.ColorSchema
import app.theme.ThemeRepository

/**
 * Moves the stored theme into its preference and removes the old entry.
 */
class ThemeSaver(
    private val storage: PrefsReader,
    private val preference: ThemeRepository
) {
    suspend fun run() {
        val value = storage.getString(key = THEME) ?: return
        // A name that is no longer a colour schema leaves the current theme as it is.
        ColorSchema.entries.firstOrNull { it.name == value }?.let { preference.saveTheme(it) }
        storage.remove(key = THEME)
    }

    private companion object {
        const val THEME = "THEME"
    }
}
