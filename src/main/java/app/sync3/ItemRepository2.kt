/*
 * Reads and writes static map rows by city id through the query object, moving each call onto the
 * IO dispatcher and wrapping any thrown exception in a failed Result.
 */
package app.sync3

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.data.StaticMap
import app.data.StaticMapQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ItemRepository2(
    private val query: StaticMapQueries,
) {
    suspend fun getItem(countryId: Int): Result<List<StaticMap>> = runCatching {
        withContext(Dispatchers.IO) {
            query.queryByCity(countryId).executeAsList()
        }
    }

    /**
     * Emits a new list each time the queried table changes, with the mapping done on the IO
     * dispatcher.
     */
    fun observeItem(countryId: Int): Flow<List<StaticMap>> =
        query.queryByCity(countryId).asFlow().mapToList(Dispatchers.IO)

    suspend fun replaceItem(countryId: Int, itemId: Int) = runCatching {
        withContext(Dispatchers.IO) {
            // Both updates run in a single transaction
            query.transaction {
                // Clearing runs before selecting so the new selection is not wiped, and a throw in
                // either step rolls both back.
                query.clearSelectedInCity(countryId)
                query.selectStaticMap(countryId, itemId)
            }
        }
    }

    suspend fun insertItem(item: StaticMap) = runCatching {
        withContext(Dispatchers.IO) { query.insert(item) }
    }
}
