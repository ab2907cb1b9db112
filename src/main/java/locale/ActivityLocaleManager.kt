/*
 * Applies the user's stored language to Android. After the base store saves and publishes a new
 * language, the held activity is recreated on the main thread. wrapContext gives a context whose
 * configuration uses the stored locale tag.
 */
package locale

import app.settings.model.Language
import app.settings2.LanguageSettings
import activityholder.ActivityHolder
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manage locales for Android
 *
 * The class mutable state represents the current locale (chosen by user),
 * When change the locale, activity is re-created, so subscribers see a new value.
 */
class ActivityLocaleManager(
    preference: LanguageSettings,
    private val activity: ActivityHolder
): LocaleStore(preference), LocaleContextProvider {

    override suspend fun setLanguage(language: Language) {
        super.setLanguage(language)

        // recreate runs on the main thread. If the holder has no activity, nothing is recreated,
        // but the saved and published language still stands.
        withContext(Dispatchers.Main) {
            activity.getActivity()?.recreate()
        }
    }

    override fun wrapContext(context: Context): Context {
        // Uses the locale field of the state (e.g. "uk"), not its language tag (e.g. "ua").
        // setDefault also changes the process-wide default locale as a side effect.
        val locale = Locale(state.value.locale)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        // Copies the configuration so the resources of the passed context are left unchanged.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    override fun currentLanguage(): String {
        // Reads the device's system locale, not the app's chosen one. From API 24 the first entry
        // of the locale list is used.
        val language = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }).language

        return language
    }
}
