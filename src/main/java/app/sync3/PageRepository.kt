/*
 * Wraps FavoriteRouteQueries calls for favorite routes, running each on Dispatchers.IO and
 * returning failures as Result values instead of throwing. Reads return one route by id, an offset
 * page, or a Flow that re-emits the page when the queried data changes. Every write records the
 * current sync time through SyncTimeStore after its database call.
 */
package app.sync3

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.FavoriteRoute
import app.data.FavoriteRouteQueries
import app.sync4.SyncTimeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PageRepository(private val query: FavoriteRouteQueries, private val syncTime: SyncTimeStore) {
    suspend fun hasPage(routeId: String): Result<Boolean> = runCatching {
        withContext(Dispatchers.IO) {
            query.getRouteById(routeId).executeAsOneOrNull() != null
        }
    }

    suspend fun fetchPage(offset: Int): Result<List<FavoriteRoute>> = runCatching {
        withContext(Dispatchers.IO) {
            query.cityList(offset).executeAsList()
        }
    }
    
    fun pageFlow(offset: Int): Flow<List<FavoriteRoute>> = query.cityList(offset)
        .asFlow()
        .mapToList(Dispatchers.IO)
    /**
     * If deleteRoute throws, runCatching captures it and the sync time is not saved.
     */
    suspend fun invalidate(routeId: String) = runCatching {
        withContext(Dispatchers.IO) {
            query.deleteRoute(routeId)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun countPages(routeId: String): Result<FavoriteRoute?> = runCatching {
        withContext(Dispatchers.IO) {
            query.getRouteById(routeId).executeAsOneOrNull()
        }
    }
    
    /**
     * Inserts the given route, then stamps the sync time.
     */
    suspend fun delete(item: FavoriteRoute) = runCatching {
        withContext(Dispatchers.IO) {
            query.insertRoute(item)
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun rename(id: String, name: String) = runCatching {
        withContext(Dispatchers.IO) {
            query.updateName(
                name,
                id
            )
            syncTime.saveCurrentSyncTime()
        }
    }

    suspend fun replaceAll(updated: List<FavoriteRoute>) = runCatching {
        withContext(Dispatchers.IO) {
            // The transaction groups the index updates, and each route's index becomes its list
            // position, so the third item gets 2.
            query.transaction {
                updated.forEachIndexed { index, item ->
                    query.updateUserIndex(index, item.id)
                }
            }
            syncTime.saveCurrentSyncTime()
        }
    }
}
