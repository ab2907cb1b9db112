package app.sync

import app.data.TransitCard
import app.ids.CardIdFactory
import app.sync3.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopEntryStore(private val database: AppDatabase) {

    suspend fun loadAll(): List<StopEntry> = withContext(Dispatchers.IO) {
        database.transitCardQueries.selectAll().executeAsList().map(::toModel)
    }

    /**
     * Replaces the whole table: existing rows are deleted before the inserts, so an empty list
     * leaves it empty.
     */
    fun saveAll(items: List<StopEntry>) {
        database.transitCardQueries.deleteAll()
        items.map(::toRow).forEach(database.transitCardQueries::insert)
    }

    /**
     * The id is built from cityId and number, so entries sharing both get the same id. The last
     * two columns are always written as null.
     */
    private fun toRow(e: StopEntry) = TransitCard(
        CardIdFactory.create(e.cityId, e.number),
        e.cityId,
        e.number,
        e.name,
        null,
        null
    )

    /**
     * Keeps only city, number and name.
     */
    private fun toModel(r: TransitCard) = StopEntry(r.city, r.number, r.name)
}
