/*
 * The old string is mapped to a Language, written to LanguageSettings, and only then removed.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings.model.Language
import app.settings2.LanguageSettings

/**
 * Moves the stored language into its preference and removes the old entry.
 */
class LanguageSaver(
    private val storage: PrefsReader,
    private val preference: LanguageSettings
) {
    suspend fun run() {
        val value = storage.getString(key = LANGUAGE) ?: return
        preference.setLanguage(lang = parseLanguage(value = value))
        // Because the removal comes after the write, a failed write leaves the old entry for the
        // next run; for example, "de" is moved as SYSTEM.
        storage.remove(key = LANGUAGE)
    }

    /**
     * Any value that is not a known language code follows the system language.
     */
    private fun parseLanguage(value: String): Language = when (value) {
        "en" -> Language.EN
        "ru" -> Language.RU
        "uk" -> Language.UK
        else -> Language.SYSTEM
    }

    private companion object {
        const val LANGUAGE = "LANGUAGE"
    }
}
