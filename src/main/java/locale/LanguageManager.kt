/*
 * The contract for reading and changing the app's language.
 */
package locale

import app.settings.model.Language
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's language: the current tags, a signal after each change, and the change itself. */
interface LanguageManager {
    /**
     * Always has a current value, for readers that need the tags at once.
     */
    val state: StateFlow<LanguageState>

    /**
     * Carries no data; collectors re-read state after each signal.
     */
    val languageChanges: SharedFlow<Unit>

    /**
     * Suspends, so callers run it in a coroutine.
     */
    suspend fun setLanguage(language: Language)

    /**
     * [locale] is the locale tag the resources use ("uk"); [code] is the language code the servers
     * take ("ua").
     */
    data class LanguageState(val locale: String, val code: String)
}
