package app.coroutine

import app.prefs.PrefsReader
import app.sync4.RemoteTimeSync
import kotlinx.datetime.Instant

class RemoteSyncTimeStore(
    private val storage: PrefsReader,
    private val preference: RemoteTimeSync
) {

    // Moves the stored value into the preference, then removes it from storage.
    suspend fun syncRemoteSyncTime() {
        val savedTime = storage.getLong("USER_SYNC_TIME_REMOTE") ?: return

        val syncTime = Instant.fromEpochSeconds(savedTime)
        preference.saveRemoteTime(syncTime)

        // Removed only after saveRemoteTime returns, so a failed save leaves the value for the
        // next call.
        storage.remove("USER_SYNC_TIME_REMOTE")
    }

    private companion object
}
