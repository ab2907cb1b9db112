/*
 * Converts a millisecond timestamp from the prefs reader into an Instant for the country time
 * store.
 */
package app.country

import kotlinx.datetime.Instant
import app.prefs.PrefsReader
import storage.sync.SyncCountryTimeStore

class CountryTimeSync(
    private val storage: PrefsReader,
    private val preference: SyncCountryTimeStore
) {
    // Moves the stored time into the preference store, then drops the old key.
    suspend fun syncTime(){
        // A missing key returns early; nothing is written or removed.
        val lastTimeMillis = storage.getLong(Keys.LastUpdateCountryTime) ?: return
        val time = Instant.fromEpochMilliseconds(lastTimeMillis)
        preference.saveCountryTime(time)
        // Removal follows the save, so a throwing save keeps the key.
        storage.remove(Keys.LastUpdateCountryTime)
    }

    companion object {
        private object Keys{
            const val LastUpdateCountryTime = "lastUpdateCountryTime"
        }
    }
}
