/*
 * Stores, reads and deletes recent-way rows per city id on the IO dispatcher, returning thrown
 * exceptions as a failed Result; scheduleExpiry runs its time-based delete as soon as it is
 * called.
 */
package app.sync3

import app.data.RecentWay
import app.data.RecentWayQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days

class PageRepository2(
    private val query: RecentWayQueries,
) {
    suspend fun getPage(countryId: Int): Result<List<RecentWay>> = runCatching {
        withContext(Dispatchers.IO) { query.selectByCityId(countryId).executeAsList() }
    }

    suspend fun storePage(recentWay: RecentWay) = runCatching {
        withContext(Dispatchers.IO) { query.insert(recentWay) }
    }

    suspend fun removePage(countryId: Int) = runCatching {
        withContext(Dispatchers.IO) { query.deleteByCityId(countryId) }
    }

    suspend fun scheduleExpiry() = runCatching {
        withContext(Dispatchers.IO) {
            // The cutoff is the current system time minus 14 days, so a call made on day 30 passes
            // a cutoff of day 16.
            val threshold = Clock.System.now().minus(14.days)
            query.deleteOlderThan(threshold)
        }
    }
}
