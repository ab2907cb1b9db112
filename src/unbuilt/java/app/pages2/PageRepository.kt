package app.pages2

import app.data.StopQueries
import c2.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call wraps its query in runCatching, so a failed or empty lookup comes back as a failed
 * Result instead of throwing to the caller.
 */
class PageRepository(private val query: StopQueries) {
    suspend fun loadPage(page: Int) = runCatching {
        // Queries run on the IO dispatcher so callers may invoke these from the main thread.
        withContext(Dispatchers.IO) {
            query.getById(page).executeAsOne()
        }
    }

    suspend fun insertAll(list: List<Long>) = runCatching {
        withContext(Dispatchers.IO) {
            query.getByIds(list).execute()
        }
    }

    suspend fun count() = runCatching {
        withContext(Dispatchers.IO) {
            query.getAll().execute()
        }
    }

    // Flow of the query results, mapped on the IO dispatcher
    fun observeCount() = b_2.a(b_2.c(query.getAll()), Dispatchers.IO)
}
