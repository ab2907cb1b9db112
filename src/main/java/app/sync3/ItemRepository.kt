/*
 * Reads City rows through CityQueries: one-shot reads run on IO and return a Result, while
 * itemFlow streams one id's row.
 */
package app.sync3

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.data.City
import app.data.CityQueries

// Repository that loads one or all items and observes a single item.
class ItemRepository(
    private val query: CityQueries,
) {
    suspend fun fetchItem(id: Int): Result<City?> = runCatching {
        withContext(Dispatchers.IO) {
            query.selectById(id).executeAsOneOrNull()
        }
    }

    fun itemFlow(id: Int): Flow<City?> {
        // Re-runs the query on each change notification, emitting null while no row has this id;
        // errors go to the collector, not into a Result.
        return query.selectById(id).asFlow().mapToOneOrNull(Dispatchers.IO)
    }

    suspend fun fetchAll(): Result<List<City>> = runCatching {
        withContext(Dispatchers.IO) {
            query.selectAll().executeAsList()
        }
    }
}
