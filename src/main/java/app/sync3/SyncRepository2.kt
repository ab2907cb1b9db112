/*
 * Wraps the favourite-schedule queries in suspend calls that run on the IO dispatcher and return
 * Result, so any thrown exception becomes a failure instead of propagating. Every write records
 * the current sync time once its query has finished; reads leave it alone.
 */
package app.sync3

import app.data.FavoriteSchedule
import app.data.FavoriteScheduleQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRepository2(private val query: FavoriteScheduleQueries, private val syncTime: SyncTimeStore) {

    /**
     * A missing row is a success holding null; find turns that case into a failure.
     */
    suspend fun fetch(key: String): Result<FavoriteSchedule?> = runCatching {
        withContext(Dispatchers.IO) {
            query.getById(key).executeAsOneOrNull()
        }
    }

    /** The favourite with this key; a missing one is a failure. */
    suspend fun find(key: String): Result<FavoriteSchedule> = fetch(key).mapCatching { it ?: throw NoSuchElementException(key) }

    /**
     * Identical to store, including the sync-time update.
     */
    suspend fun add(schedule: FavoriteSchedule): Result<Unit> = store(schedule)

    suspend fun store(schedule: FavoriteSchedule): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.insert(schedule)
            // Runs only if the insert did not throw, so a failed write leaves the saved sync time
            // unchanged.
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun load(index: Int): Result<List<FavoriteSchedule>> = runCatching {
        withContext(Dispatchers.IO) {
            query.cityList(index).executeAsList()
        }
    }

    suspend fun remove(key: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.deleteById(key)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun rename(id: String, name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(name, id)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun replaceAll(list: List<FavoriteSchedule>): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // Stores each item's position in the list as its user-defined order
            query.transaction {
                for ((index, item) in list.withIndex()) {
                    val id = item.id
                    query.updateUserIndex(index, id)
                }
            }
            syncTime.saveCurrentSyncTime()
        }
    }
}
