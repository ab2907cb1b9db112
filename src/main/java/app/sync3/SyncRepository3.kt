/*
 * Wraps favorite-stop queries in suspending calls that run on the IO dispatcher and return a
 * Result from runCatching, so exceptions become failures instead of being thrown. Each write
 * (insert or replace, delete, rename, reorder) then records the current sync time; reads leave it
 * unchanged.
 */
package app.sync3

import app.data.FavoriteStop
import app.data.FavoriteStopQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRepository3(
    private val query: FavoriteStopQueries,
    private val syncTime: SyncTimeStore
) {
    suspend fun fetchRecord(stopId: String) = runCatching {
        withContext(Dispatchers.IO) {
            // executeAsOne fails the Result when the id matches no row or more than one.
            query.getStop(stopId).executeAsOne()
        }
    }
    suspend fun insertItem(item: FavoriteStop) = runCatching {
        withContext(Dispatchers.IO) {
            query.insertOrReplaceStop(item)
            // Reached only if the query did not throw, so a failed write never updates the sync
            // time.
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun fetchItemById(index: Int)= runCatching {
        withContext(Dispatchers.IO) {
            query.cityList(index).executeAsList()
        }
    }

    suspend fun deleteItem(stopId: String) = runCatching {
        withContext(Dispatchers.IO) {
                query.deleteStop(stopId)
                syncTime.saveCurrentSyncTime()
        }
    }
    suspend fun renameItem(id:String, name: String) = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(name, id)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun insertAll(list : List<FavoriteStop>) = runCatching {
        withContext(Dispatchers.IO) {
            // Stores each item's position in the list as its user-defined order
            query.transaction {
                // For the list [a, b, c], a gets index 0, b gets 1 and c gets 2, all applied in
                // one transaction.
                list.forEachIndexed { index, stop ->
                    query.updateUserIndex(index, stop.id)
                }
            }
            syncTime.saveCurrentSyncTime()
        }
    }
}
