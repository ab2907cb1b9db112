/*
 * Wraps TransportQueries calls so each runs on the IO dispatcher and returns a Result, with any
 * thrown exception held as a failure rather than thrown to the caller.
 */
package app.pages2

import app.data.TransportQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchPageRepository(private val query: TransportQueries) {
    suspend fun loadPage(page: Int) = runCatching {
        withContext(Dispatchers.IO) {
            // executeAsOne fails the Result when the page has no row or more than one.
            query.get(page).executeAsOne()
        }
    }

    suspend fun insertAll(ids: List<Int>) = runCatching {
        withContext(Dispatchers.IO) {
            query.idsList(ids).executeAsList()
        }
    }

    suspend fun count() = runCatching {
        withContext(Dispatchers.IO) {
             query.list().executeAsList()
        }
    }

    suspend fun replaceAll(list: List<Int>) = runCatching {
        withContext(Dispatchers.IO) {
            // One transaction covers all updates, each called with (position, element); [7, 3]
            // gives (0, 7) then (1, 3).
            query.transaction {
                list.forEachIndexed { index,  it->
                    query.updateUserIndex(index, it)
                }
            }

        }
    }
}
