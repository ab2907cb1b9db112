package app.country

import app.prefs.PrefsReader
import storage.sync.SyncCountryLanguageStore

class CountryLanguageSync(
    private val storage: PrefsReader,
    private val preference: SyncCountryLanguageStore
) {
    // Moves the stored language into the preference store, then drops the old key.
    suspend fun syncLanguage(){
        // Returns early when no language is stored.
        val language = storage.getString(Keys.LastUpdateCountryLang) ?: return
        preference.saveCountryLanguage(language)
        // Removed only after the save returns, so a failed save keeps the key for a retry.
        storage.remove(Keys.LastUpdateCountryLang)
    }
    companion object{
        private object Keys{
            const val LastUpdateCountryLang = "lastUpdateCountryLang"
        }
    }
}
