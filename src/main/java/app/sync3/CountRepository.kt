/*
 * Reads Country rows through CountryQueries on the IO dispatcher; runCatching turns any thrown
 * error into a failed Result instead of an exception.
 */
package app.sync3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.Country
import app.data.CountryQueries

// Repository that loads one or all items on the IO dispatcher.
class CountRepository(
    private val query: CountryQueries,
) {
    suspend fun loadItem(id: Int): Result<Country?> = runCatching {
        withContext(Dispatchers.IO) {
            // A missing id yields success with null.
            query.selectById(id).executeAsOneOrNull()
        }
    }

    suspend fun loadAll(): Result<List<Country>> = runCatching {
        withContext(Dispatchers.IO) {
            query.selectAll().executeAsList()
        }
    }
}
