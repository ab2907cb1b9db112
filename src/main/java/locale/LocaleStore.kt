/*
 * Keeps the chosen language as a pair of tags: a locale tag and a separate language tag.
 * setLanguage resolves both tags, saves the preference, replaces the state and then signals a
 * change. Languages other than EN, RU and UK resolve from the device language given by the
 * subclass, falling back to "en".
 */
package locale

import app.settings2.LanguageSettings
import app.settings.model.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import locale.LanguageManager.LanguageState

abstract class LocaleStore(private val preference: LanguageSettings): LanguageManager {

    /**
     * createState may call currentLanguage() while the superclass constructor runs, so an override
     * must not depend on subclass fields that are not yet initialised.
     */
    private val mutableState = MutableStateFlow(createState(preference.language.value))

    private val updates = MutableSharedFlow<Unit>()

    override val state: StateFlow<LanguageState> = mutableState.asStateFlow()

    override val languageChanges: SharedFlow<Unit> = updates.asSharedFlow()

    override suspend fun setLanguage(language: Language) {

        val locale = language.resolveLocaleTag()
        val langTag = language.resolveLanguageTag()

        // Order matters: the preference is saved and the state replaced before the change signal,
        // so listeners see the new state. With no buffer, emit waits until current subscribers
        // take the signal.
        preference.setLanguage(language)

        mutableState.value = LanguageState(locale, langTag)

        updates.emit(Unit)
    }

    private fun Language.resolveLanguageTag(): String = when (this) {
        Language.EN -> "en"
        Language.RU -> "ru"
        Language.UK -> "ua"
        else -> languageCodes[currentLanguage()] ?: "en"
    }

    private fun Language.resolveLocaleTag(): String = when (this) {
        Language.EN -> "en"
        Language.RU -> "ru"
        Language.UK -> "uk"
        else -> languageCodes.keys.firstOrNull {
            currentLanguage() == it
        } ?: "en"
    }

    private fun createState(language: Language) = LanguageState(language.resolveLocaleTag(), language.resolveLanguageTag())

    protected abstract fun currentLanguage(): String

    companion object {

        /**
         * Keys are device language codes, values the language tags. Some keys share a value
         * ("kz"/"kk", "am"/"hy", "ge"/"ka").
         */
        private val languageCodes = mapOf(
            "uk" to "ua",
            "ru" to "ru",
            "en" to "en",
            "hr" to "hr",
            "ro" to "md",
            "bg" to "bg",
            "sr" to "rs",
            "be" to "by",
            "kz" to "kz",
            "kk" to "kz",
            "am" to "am",
            "hy" to "am",
            "ge" to "ge",
            "ka" to "ge",
            "pl" to "pl",
            "hu" to "hu",
            "uz" to "uz"
        )
    }
}
