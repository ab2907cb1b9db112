/*
 * Holds the vehicle enable flag as an observable flow read once from storage when constructed;
 * setEnabled saves the sync time, publishes the value and persists it, while toggle inverts the
 * current state via setEnabled.
 */
package app.settings2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.PrefsReader
import app.sync4.SyncTimeStore

class VehicleEnableRepository(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {

    private val mutableState = MutableStateFlow(readEnableFlag())
    val state: StateFlow<Boolean> = mutableState.asStateFlow()

    private fun readEnableFlag(): Boolean {
        val stored = storage.getBoolean(KEY)
        // When storage holds no value (null), the flag starts enabled.
        return stored ?: true
    }

    // Saves the sync time, publishes the new state and persists it concurrently.
    suspend fun setEnabled(value: Boolean) {
        // Completes only once all three jobs finish; a failure in any of them cancels the rest and
        // is rethrown.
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
        setEnabled(!state.value)
    }

    private companion object {
        const val KEY = "settings_vehicle_enable"
    }
}
