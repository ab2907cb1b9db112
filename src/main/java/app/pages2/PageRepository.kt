/*
 * Reads stops through StopQueries: suspend methods run one query on the IO dispatcher and return a
 * Result holding the rows or the thrown exception, while observeCount emits the full list again
 * when the query reports a change.
 */
package app.pages2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.data.StopQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageRepository(private val query: StopQueries) {
    suspend fun loadPage(page: Int) = runCatching {
        withContext(Dispatchers.IO) {
            query.getById(page).executeAsOne()
        }
    }

    suspend fun insertAll(list: List<Long>) = runCatching {
        withContext(Dispatchers.IO) {
            // Only selects the rows whose ids are in the list.
            query.getByIds(list).executeAsList()
        }
    }

    suspend fun count() = runCatching {
        withContext(Dispatchers.IO) {
            query.getAll().executeAsList()
        }
    }

    // Flow of the query results, mapped on the IO dispatcher
    fun observeCount() = query.getAll().asFlow().mapToList(Dispatchers.IO)
}
