/*
 * Wraps favorite-place queries so each write also stamps the current sync time, while the two
 * reads leave it alone. Every write runs its query first and saves the time afterwards, so a query
 * that throws stops before the time is stored.
 */
package app.sync3

import app.data.FavoritePlace
import app.data.FavoritePlaceQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Every call runs on the IO dispatcher; any exception is returned as a failed Result.
class SyncStore(
    private val query: FavoritePlaceQueries,
    private val syncTime: SyncTimeStore,
) {
    suspend fun loadPage(page: Int): Result<List<FavoritePlace>> = runCatching {
        withContext(Dispatchers.IO) {
            query.cityList(page).executeAsList()
        }
    }

    suspend fun fetchByName(name: String): Result<FavoritePlace?> = runCatching {
        withContext(Dispatchers.IO) {
            // Yields null when no row matches the name.
            query.get(name).executeAsOneOrNull()
        }
    }

    suspend fun saveRecord(record: FavoritePlace): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.insert(record)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun deleteByName(name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.deleteById(name)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun updateField(id: String, name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(name, id)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun replaceAll(list: List<FavoritePlace>): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // Rewrites user indexes to list positions; for list [b, a], b gets 0 and a gets 1.
            query.transaction {
                list.forEachIndexed { index, item ->
                    query.updateUserIndex(index, item.id)
                }
            }
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun replaceEntry(id: String, record: FavoritePlace): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // Delete and insert share one transaction, so a failed insert leaves the old row in
            // place.
            query.transaction {
                query.deleteById(id)
                query.insert(record)
            }

            // Saved after the transaction commits, so a failure here returns a failed Result
            // although the swap is already stored.
            syncTime.saveCurrentSyncTime()
        }
    }
}
