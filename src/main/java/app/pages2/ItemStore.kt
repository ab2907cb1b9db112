package app.pages2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.Route
import app.data.RouteQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Wraps RouteQueries so each one-shot call runs on Dispatchers.IO inside runCatching, which
 * returns a database exception as a failed Result instead of throwing it.
 */
class ItemStore(
    private val query: RouteQueries,
) {

    // ----------------------------
// Queries (IO dispatcher)
// ----------------------------
    suspend fun getAll(): Result<List<Route>> = runCatching {
        withContext(Dispatchers.IO) {
            query.selectAll().executeAsList()
        }
    }

    suspend fun getByIds(ids: List<Long?>): Result<List<Route>> = runCatching {
        withContext(Dispatchers.IO) {
            query.selectByIds(ids).executeAsList()
        }
    }

    suspend fun loadItem(id: Int): Result<Route?> = runCatching {
        withContext(Dispatchers.IO) {
            // executeAsOneOrNull gives null when no row matches, so a missing id is a successful
            // Result holding null.
            query.selectById(id).executeAsOneOrNull()
        }
    }

// ----------------------------
// Observe (reactive)
// ----------------------------

    fun observeAll(): Flow<List<Route>> {
        // asFlow runs the query again whenever its tables change, and mapToList does that work on
        // IO, so collectors get a fresh list after writes such as replaceAll.
        return query
            .selectAll()
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    // The routes chosen for the nearby map's own filter.
    fun observeNearBy(): Flow<List<Route>> {
        return query
            .selectNearByRoutes()
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    suspend fun resetNearByFilter(): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            query.resetNearByFilter()
        }
    }

    fun observeByIds(ids: List<Long?>): Flow<List<Route>> {
        return query
            .selectByIds(ids)
            .asFlow()
            .mapToList(Dispatchers.IO)
    }

    suspend fun replaceAll(items: List<Route>): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // The transaction makes the delete and the inserts one unit: if an insert throws, the
            // delete is rolled back, and observers never see the empty table in between.
            query.transaction {
                query.deleteAll()
                items.forEach(query::insertOrReplace)
            }
        }
    }

    suspend fun clear(): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // This is a single statement, so unlike replaceAll it needs no transaction.
            query.deleteAll()
        }
    }
}
