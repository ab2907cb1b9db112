/*
 * Holds the vehicle animation on/off flag as an observable flow, seeded once from storage at
 * construction; setEnabled records the sync time, publishes the flag and stores it, and toggle
 * flips the current value through setEnabled.
 */
package app.settings2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.PrefsReader
import app.sync4.SyncTimeStore

class VehicleAnimationRepository(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {

    private val mutableState = MutableStateFlow(readAnimationEnabled())
    val state: StateFlow<Boolean> = mutableState.asStateFlow()

    private fun readAnimationEnabled(): Boolean {
        val stored = storage.getBoolean(KEY)
        // A missing stored flag defaults to enabled.
        return stored ?: true
    }

    // Saves the sync time, publishes the new state and persists it concurrently.
    suspend fun setEnabled(value: Boolean) {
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

    suspend fun toggle() {
        // Reads the published state rather than storage, so a current false becomes true, which is
        // then published and saved.
        setEnabled(!state.value)
    }

    private companion object {
        const val KEY = "settings_vehicle_animation"
    }
}
