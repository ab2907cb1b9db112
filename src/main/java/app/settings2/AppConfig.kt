/*
 * The flag is kept in a StateFlow seeded from storage and written through setShowBortNumbers.
 */
package app.settings2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.PrefsReader
import app.sync4.SyncTimeStore

/**
 * Whether vehicles on the map show their board numbers.
 */
class AppConfig(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {

    /**
     * Read once when created; a missing key means off.
     */
    private val mutableState = MutableStateFlow(storage.getBoolean(KEY) ?: false)
    val showBortNumbers: StateFlow<Boolean> = mutableState.asStateFlow()

    // Saves the sync time, publishes the new state and persists it concurrently.
    suspend fun setShowBortNumbers(value: Boolean) {
        // coroutineScope returns only when all three jobs finish, in no fixed order; if one
        // throws, the others are cancelled and the exception reaches the caller. Setting the same
        // value again gives the StateFlow no new emission.
        coroutineScope {
            launch {
                syncTime.saveCurrentSyncTime()
            }
            launch {
                mutableState.emit(value)
            }
            launch {
                storage.setBoolean(KEY, value)
            }
        }
    }

    private companion object {
        const val KEY = "settings_show_bort_numbers"
    }
}
