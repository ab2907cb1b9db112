package app.coroutine

import app.prefs.PrefsReader
import app.sync4.SyncTimeStore
import kotlinx.datetime.Instant

class LastSyncTimeStore(
    private val storage: PrefsReader,
    private val preference: SyncTimeStore
) {

    // Moves the stored value into the preference, then removes it from storage.
    suspend fun syncLastSyncTime() {
        val savedTime = storage.getLong("USER_LAST_SYNC_TIME") ?: return

        val syncTime = Instant.fromEpochSeconds(savedTime)
        preference.saveSyncTime(syncTime)

        // Removed only after saveSyncTime returns, so a failed save leaves the value for the next
        // call.
        storage.remove("USER_LAST_SYNC_TIME")
    }

    private companion object
}
