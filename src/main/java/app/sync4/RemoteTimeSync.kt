package app.sync4

import app.prefs.PrefsReader
import kotlinx.datetime.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RemoteTimeSync(private val storage: PrefsReader) {
    private val timeState = MutableStateFlow(readRemoteTime())
    val timeFlow = timeState.asStateFlow()

    /**
     * A missing stored value gives a null initial time. A stored value is kept as epoch millis and
     * turned back into an Instant.
     */
    private fun readRemoteTime() = storage.getLong("user_sync_time_remote")?.let(Instant::fromEpochMilliseconds)

    /**
     * Сохраняет на устройство в качестве [времени последней синхронизации с сервером][RemoteTimeSync.timeFlow]
     * переданный аргументом [remote].
     */
    suspend fun saveRemoteTime(remote: Instant): Unit = coroutineScope {
        launch { timeState.emit(remote) }
        launch { storage.setLong("user_sync_time_remote", remote.toEpochMilliseconds()) }
    }

    private companion object

}
