/*
 * Keeps the last sync time in a StateFlow mirrored to preferences as epoch seconds; saves are
 * dropped whenever TokenSync holds no token.
 */
package app.sync4

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SyncTimeStore(
    private val storage: PrefsReader,
    private val userToken: TokenSync,
) {
    private val syncTimeState = MutableStateFlow(
        value = readSyncTime(),
    )

    val syncTimeFlow: StateFlow<Instant?> = syncTimeState.asStateFlow()
    private fun readSyncTime() = storage.getLong(SYNC_TIME_KEY)?.let {
        Instant.fromEpochSeconds(it)
    }

    suspend fun saveSyncTime(syncTime: Instant) {
        if (userToken.tokenFlow.value == null) {
            return
        }

        // Both launches finish before saveSyncTime returns, since coroutineScope waits for its
        // children.
        coroutineScope {
            launch {
                syncTimeState.emit(
                    value = syncTime,
                )
            }

            launch {
                // Only whole seconds persist: an instant 100.7 s past the epoch is stored as 100,
                // so a reload yields 100 while the live flow held 100.7.
                storage.setLong(SYNC_TIME_KEY, value = syncTime.epochSeconds)
            }
        }
    }

    suspend fun saveCurrentSyncTime() {
        val currentTime = Clock.System.now()

        saveSyncTime(
            syncTime = currentTime,
        )
    }

    private companion object {
        const val SYNC_TIME_KEY = "user_sync_time_local"
    }
}
