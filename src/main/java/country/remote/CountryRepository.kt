/*
 * update suspends while it refreshes, and observeState exposes the latest Result as a StateFlow
 * that always holds a current value.
 */
package country.remote

import kotlinx.coroutines.flow.StateFlow
import store.ResultStore

/** The countries and cities of common.db, refreshed from the CDN. */
interface CountryRepository {
    suspend fun update()

    fun observeState(): StateFlow<ResultStore.Result>
}
