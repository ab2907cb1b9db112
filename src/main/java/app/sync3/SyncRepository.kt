/*
 * Writes BankCard rows and lists them through BankCardQueries on the IO dispatcher, returning each
 * outcome as a Result.
 */
package app.sync3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.BankCard
import app.data.BankCardQueries
import app.sync4.SyncTimeStore

// Repository that writes an item to the database and records the sync time.
class SyncRepository(
    private val query: BankCardQueries,
    private val syncTime: SyncTimeStore,
) {
    suspend fun syncWith(item: BankCard): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.insertCard(item)
            // Runs only after insertCard returns without throwing, so a failed insert records no
            // sync time.
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun sync(): Result<List<BankCard>> = runCatching {
        withContext(Dispatchers.IO) {
            query.listCards().executeAsList()
        }
    }
}
