/*
 * Keeps the chosen start screen as a StateFlow backed by an int preference, which is read once at
 * construction. setScreen updates the flow, writes the preference and saves the current sync time,
 * each in its own concurrent child coroutine.
 */
package app.settings2

import app.prefs.PrefsReader
import app.settings.model.FirstScreen
import app.sync4.SyncTimeStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ScreenSettingsStore(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore,
) {

    /**
     * After construction, only setScreen changes this value.
     */
    private val screenState = MutableStateFlow(readScreen())
    val screenFlow: StateFlow<FirstScreen> = screenState.asStateFlow()

    private fun readScreen(): FirstScreen {
        // Ids 1 to 9 map to the listed screens. An id of 0, a negative id or any unknown id falls
        // back to NEARBY, and getSettingsId writes NEARBY as 0, so a round trip keeps the value.
        return when (storage.getInt(KEY_SCREEN)) {
            1 -> FirstScreen.COMPILE
            2 -> FirstScreen.ROUTES
            3 -> FirstScreen.FAVORITES
            4 -> FirstScreen.FAVORITES_PLACES
            5 -> FirstScreen.FAVORITES_STOPS
            6 -> FirstScreen.FAVORITES_ROUTES
            7 -> FirstScreen.FAVORITES_SCHEDULES
            8 -> FirstScreen.FAVORITES_WAYS
            9 -> FirstScreen.SETTINGS
            else -> FirstScreen.NEARBY
        }
    }

    private fun FirstScreen.getSettingsId(): Int {
        return when (this) {
            FirstScreen.NEARBY -> 0
            FirstScreen.COMPILE -> 1
            FirstScreen.ROUTES -> 2
            FirstScreen.FAVORITES -> 3
            FirstScreen.FAVORITES_PLACES -> 4
            FirstScreen.FAVORITES_STOPS -> 5
            FirstScreen.FAVORITES_ROUTES -> 6
            FirstScreen.FAVORITES_SCHEDULES -> 7
            FirstScreen.FAVORITES_WAYS -> 8
            FirstScreen.SETTINGS -> 9
        }
    }

    suspend fun setScreen(value: FirstScreen) {
        // coroutineScope waits for all three launches, so setScreen returns only once each has
        // finished. Their order is not fixed.
        coroutineScope {
            launch { syncTime.saveCurrentSyncTime() }
            launch { screenState.emit(value) }
            launch { storage.setInt(KEY_SCREEN, value.getSettingsId()) }
        }
    }

    companion object {
        private const val KEY_SCREEN = "settings_screen"
    }
}
