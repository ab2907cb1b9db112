/*
 * Runs TransitCard queries on the IO dispatcher and returns Result, turning thrown exceptions into
 * failures; most writes then record the current sync time.
 */
package app.sync3

import app.data.TransitCard
import app.data.TransitCardQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRepository4(
    private val query: TransitCardQueries,
    private val syncTime: SyncTimeStore
) {
    suspend fun saveAndSync(item: TransitCard): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // A failed insert skips the sync-time save; if that save fails instead, the row stays
            // but failure is returned.
            query.insert(item)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun fetchItem(cityId: Int): Result<TransitCard> = runCatching {
        withContext(Dispatchers.IO) {
            // executeAsOne throws unless exactly one row matches.
            query.selectByCityId(cityId).executeAsOne()
        }
    }

    suspend fun markItem(id: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.deleteById(id)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun updateItem(id: String, name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(name, id)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun deleteItem(id: String, trips: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // Changes only trips and records no sync time.
            query.updateTrips(trips, id)
        }
    }
}
