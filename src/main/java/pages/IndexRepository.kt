/*
 * Exposes the Alert table as a flow that runs selectAll again whenever the table changes and
 * builds each result list on the IO dispatcher.
 */
package pages

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.Alert
import app.data.AlertQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** A city scope's repository over its Alert table; the city Koin scope builds it (di4). */
class IndexRepository(private val query: AlertQueries) {
    fun alerts(): Flow<List<Alert>> = query.selectAll().asFlow().mapToList(Dispatchers.IO)
}
