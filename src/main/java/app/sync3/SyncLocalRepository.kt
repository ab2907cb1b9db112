/*
 * Wraps the favorite-way queries in suspend calls that run on the IO dispatcher and return Result,
 * so an exception becomes a failure value instead of propagating. Insert, delete, rename and
 * reorder each record the current sync time after their query; reads leave it unchanged.
 */
package app.sync3

import app.data.FavoriteWay
import app.data.FavoriteWayQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncLocalRepository(
    private val query: FavoriteWayQueries,
    private val syncLocalPreference: SyncTimeStore,
) {
    suspend fun hasEntry(key: String): Result<Boolean> = runCatching {
        withContext(Dispatchers.IO) {
            // A non-null row means the key exists.
            query.getById(key).executeAsOneOrNull() != null
        }
    }

    suspend fun countEntries(key: String): Result<FavoriteWay?> = runCatching {
        withContext(Dispatchers.IO) {
            query.getById(key).executeAsOneOrNull()
        }
    }

    suspend fun insertEntry(favoriteWay: FavoriteWay) = runCatching {
        withContext(Dispatchers.IO) {
            query.insert(favoriteWay)
            // Skipped when the insert throws, so a failed write never updates the sync time.
            syncLocalPreference.saveCurrentSyncTime()
        }
    }

    suspend fun entryAt(cityId: Int): Result<Any?> = runCatching {
        // Returns every favorite of the city as a list, typed as Any?.
        withContext(Dispatchers.IO) { query.getCityFavorites(cityId).executeAsList() }
    }

    suspend fun removeEntry(id: String) = runCatching {
        withContext(Dispatchers.IO) {
            query.deleteById(id)
            syncLocalPreference.saveCurrentSyncTime()
        }
    }

    suspend fun updateEntry(id: String, name: String) = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(name, id)
            syncLocalPreference.saveCurrentSyncTime()
        }
    }

    suspend fun replaceEntries(list: List<FavoriteWay>) = runCatching {
        withContext(Dispatchers.IO) {
            // Stores each item's list position as its new order index
            query.transaction {
                // For example, list [b, a] gives b index 0 and a index 1, inside one transaction.
                list.forEachIndexed { index, item ->
                    query.updateUserIndex(index, item.id)
                }
            }
            // Saved once after the whole transaction, not per item.
            syncLocalPreference.saveCurrentSyncTime()
        }
    }
}
