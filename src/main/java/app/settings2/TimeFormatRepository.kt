/*
 * Holds the time format setting as an observable flow, seeded once from the stored integer at
 * construction; each update records the sync time, publishes the format and writes its integer
 * code back.
 */
package app.settings2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.model.TimeFormat
import app.prefs.PrefsReader
import app.sync4.SyncTimeStore

class TimeFormatRepository(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {
    private val mutableState = MutableStateFlow(readTimeFormat())
    val state: StateFlow<TimeFormat> = mutableState.asStateFlow()

    // Stored value 1 means absolute; anything else, or nothing stored, means relative.
    private fun readTimeFormat(): TimeFormat {
        return when (storage.getInt(KEY)) {
            1 -> TimeFormat.ABSOLUTE
            else -> TimeFormat.RELATIVE
        }
    }

    /**
     * Inverse of readTimeFormat: RELATIVE stores 0 and ABSOLUTE stores 1, so ABSOLUTE round-trips
     * through storage as 1.
     */
    private fun formatToValue(format: TimeFormat): Int {
        return when (format) {
            TimeFormat.RELATIVE -> 0
            TimeFormat.ABSOLUTE -> 1
        }
    }

    // Saves the sync time, publishes the new state and persists it concurrently.
    suspend fun updateFormat(format: TimeFormat) {
        // Returns only after all three jobs complete; if one throws, the others are cancelled and
        // the exception reaches the caller.
        coroutineScope {
            launch {
                syncTime.saveCurrentSyncTime()
            }
            launch {
                mutableState.emit(format)
            }
            launch {
                storage.setInt(KEY, formatToValue(format))
            }
        }
    }

    private companion object {
        const val KEY = "settings_time_format"
    }
}
