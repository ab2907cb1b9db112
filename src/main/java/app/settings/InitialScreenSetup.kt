/*
 * Copies a first-screen name from the old key-value storage into the screen settings store and
 * then deletes the old key. The string is mapped to a FirstScreen value and written before the
 * entry is removed, so if the write throws, the old value is kept.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings.model.FirstScreen
import app.settings2.ScreenSettingsStore

/**
 * Moves the stored first screen into its preference and removes the old entry.
 */
class InitialScreenSetup(
    private val storage: PrefsReader,
    private val preference: ScreenSettingsStore
) {
    suspend fun run() {
        // A null read ends the call with nothing written or removed.
        val value = storage.getString(key = FIRST_SCREEN) ?: return
        val screen = parseScreen(value = value)
        preference.setScreen(value = screen)
        storage.remove(key = FIRST_SCREEN)
    }

    /**
     * Matching is exact, so a lowercase "settings" or any unlisted name falls back to NEARBY.
     */
    private fun parseScreen(value: String): FirstScreen = when (value) {
        "SETTINGS" -> FirstScreen.SETTINGS
        "ROUTES" -> FirstScreen.ROUTES
        "FAVORITES_PLACES" -> FirstScreen.FAVORITES_PLACES
        "FAVORITES_ROUTES" -> FirstScreen.FAVORITES_ROUTES
        "FAVORITES_SCHEDULES" -> FirstScreen.FAVORITES_SCHEDULES
        "FAVORITES_STOPS" -> FirstScreen.FAVORITES_STOPS
        "FAVORITES" -> FirstScreen.FAVORITES
        "FAVORITES_WAYS" -> FirstScreen.FAVORITES_WAYS
        "COMPILE" -> FirstScreen.COMPILE
        else -> FirstScreen.NEARBY
    }

    private companion object {
        const val FIRST_SCREEN = "FIRST_SCREEN"
    }
}
