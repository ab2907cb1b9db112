/*
 * Keeps the synced transit cards in the local database. loadAll maps every row to a SyncRemote
 * model, and saveAll replaces the whole table with a given list.
 */
package app.sync

import app.data.TransitCard
import app.model.id.TransitCardId
import app.sync3.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopEntryStore(private val database: AppDatabase) {

    suspend fun loadAll(): List<SyncRemote.TransitCard> = withContext(Dispatchers.IO) {
        database.transitCardQueries.selectAll().executeAsList().map(::toModel)
    }

    /**
     * Deleting before inserting leaves the table holding exactly items, and an empty list clears
     * it. Unlike loadAll, this runs on the caller's thread.
     */
    fun saveAll(items: List<SyncRemote.TransitCard>) {
        database.transitCardQueries.deleteAll()
        items.map(::toRow).forEach(database.transitCardQueries::insert)
    }

    /**
     * The id is built from cityId and number, and the last two columns are stored as null, so a
     * round trip keeps only cityId, number and name.
     */
    private fun toRow(e: SyncRemote.TransitCard) = TransitCard(
        TransitCardId.companion.ofNumber(e.cityId, e.number),
        e.cityId,
        e.number,
        e.name,
        null,
        null
    )

    private fun toModel(r: TransitCard) = SyncRemote.TransitCard(r.cityId, r.number, r.name)
}
