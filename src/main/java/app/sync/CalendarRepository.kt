/*
 * Moves bank cards between the local database and the sync model: load reads and converts every
 * stored card on the IO dispatcher, while replace overwrites the table.
 */
package app.sync

import app.data.BankCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sync3.AppDatabase

class CalendarRepository(private val database: AppDatabase) {

    private fun BankCard.toDomain(): SyncRemote.BankCard =
        SyncRemote.BankCard(
            mask = cardMask,
            token = cardToken
        )

    private fun SyncRemote.BankCard.toEntity(): BankCard =
        BankCard(
            token,
            mask
        )

    suspend fun load(): List<SyncRemote.BankCard> = withContext(Dispatchers.IO) {
        database.miscQueries.listCards().executeAsList().map { it.toDomain() }
    }

    /**
     * Runs on the caller's thread; deleteAll runs first, so afterwards only the given items
     * remain.
     */
    fun replace(items: List<SyncRemote.BankCard>) {
        database.miscQueries.deleteAll()
        items.map { it.toEntity() }.forEach(database.miscQueries::insertCard)
    }
}
