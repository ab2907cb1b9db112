/*
 * Runs startup housekeeping on stored preferences and settings. initialize first deletes every key
 * containing "param" from the default shared preferences file. It then loads map settings, syncs
 * the country, saves app settings, clears user data and removes a fixed list of keys through
 * PrefsReader. Each suspending step finishes before the next begins.
 */
package app.startup

import android.content.Context
import app.country.CountrySync
import app.coroutine.UserDataResetterWithImpl
import app.maps.MapSettings
import app.prefs.PrefsReader
import app.settings.AppSettingsSaver

internal class StartupInitializer(
    private val context: Context,
    private val storage: PrefsReader,
    private val map: MapSettings,
    private val update: CountrySync,
    private val settings: AppSettingsSaver,
    private val user: UserDataResetterWithImpl,
) : PreferenceStore {

    override suspend fun initialize() {
        // The param cleanup runs first, so any param keys written by the later steps survive this
        // run.
        clearParamPreferences()
        initFlags()
    }

    private suspend fun initFlags() {

        map.loadAll()
        update.syncCountry()
        settings.save()
        user.clearUserData()
        // These are exact key names, unlike the substring match in clearParamPreferences.
        storage.remove("SEND_CRASH")
        storage.remove("OFFLINE_MODE")
        storage.remove("INSTALL_SOURCE")
        storage.remove("KEY_FIRST_LAUNCH")
        storage.remove("WAR_DISINFORMATION")
        storage.remove("DEEP_LINK_INIT_SCREEN")
        storage.remove("DEEP_LINK_INIT_FAVORITE")
        storage.remove("NEARBY_SHOW_EXPAND_ROUTES_PANEL")
    }

    // Removes keys containing "param" from the default shared preferences.
    private suspend fun clearParamPreferences() {
        // "<packageName>_preferences" is the file Android's default shared preferences use.
        val prefsName = "${context.packageName}_preferences"
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // The substring match is case-sensitive, so "param_x" and "userparam" go but "Param"
        // stays.
        val keysToRemove = prefs.all.keys.filter { key ->
            key.contains("param")
        }
        // Skips opening an editor when nothing matches.
        if (keysToRemove.isEmpty()) return

        with(prefs.edit()) {
            keysToRemove.forEach { key -> this@with.remove(key) }
            // apply updates memory at once but writes to disk asynchronously.
            apply()
        }
    }

}
