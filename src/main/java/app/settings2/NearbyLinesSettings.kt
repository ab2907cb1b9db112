/*
 * Exposes the nearby-lines flag as a StateFlow read from storage at construction. It defaults to
 * true when nothing is stored. Each change also records the current sync time.
 */
package app.settings2

import app.prefs.PrefsReader
import app.sync4.SyncTimeStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NearbyLinesSettings(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {

    private val mutableNearbyLines = MutableStateFlow(readNearbyLines())
    val nearbyLines: StateFlow<Boolean> = mutableNearbyLines.asStateFlow()

    private fun readNearbyLines(): Boolean =
        storage.getBoolean("settings_nearby_lines") ?: true

    /**
     * The three launches run in parallel, and coroutineScope waits for all of them before
     * returning.
     */
    suspend fun setNearbyLines(enabled: Boolean) {
        coroutineScope {
            launch { syncTime.saveCurrentSyncTime() }
            launch { mutableNearbyLines.emit(enabled) }
            launch { storage.setBoolean("settings_nearby_lines", enabled) }
        }
    }

    /**
     * Flips the current flow value through setNearbyLines, so the sync time is saved here too.
     */
    suspend fun toggleNearbyLines() {
        setNearbyLines(!nearbyLines.value)
    }
}
