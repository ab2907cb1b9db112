/*
 * Holds the chosen UI language as a StateFlow that is seeded from a stored integer code, and
 * writes each change to both the flow and storage. Reading a code and writing a code are
 * hand-written inverses, so they must be kept in step.
 */
package app.settings2

import app.prefs.PrefsReader
import app.settings.model.Language
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguageSettings(private val storage: PrefsReader) {

    /**
     * The flow is seeded eagerly, so storage is read once, when the object is constructed.
     */
    private val mutableLanguage: MutableStateFlow<Language> = MutableStateFlow(readLanguage())
    val language: StateFlow<Language> = mutableLanguage.asStateFlow()

    private fun readLanguage(): Language =
        when (storage.getInt("settings_language")) {
            1 -> Language.EN
            2 -> Language.RU
            3 -> Language.UK
            else -> Language.SYSTEM
        }

    /**
     * This is the inverse of readLanguage. For example, RU is stored as 2, which reads back as RU.
     */
    private fun toLanguageCode(lang: Language): Int =
        when (lang) {
            Language.SYSTEM -> 0
            Language.EN -> 1
            Language.RU -> 2
            Language.UK -> 3

        }

    /**
     * The flow emit and the storage write run concurrently, and the call returns only after both
     * finish.
     */
    suspend fun setLanguage(lang: Language) {
        coroutineScope {
            awaitAll(
                async { mutableLanguage.emit(lang) },
                async { storage.setInt("settings_language", toLanguageCode(lang)) }
            )
        }
    }
}
