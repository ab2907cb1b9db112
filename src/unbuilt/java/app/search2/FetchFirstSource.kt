/*
 * Supplies the first of the three concurrent route loads started by LoadAllSources, reading its
 * routes from the presenter's suggestions source; both merges await it.
 */
package app.search2

import app.data.Route
import kotlinx.coroutines.CoroutineScope

internal class FetchFirstSource(
    private val presenter: SearchPresenter,
) : suspend CoroutineScope.() -> List<Route> {
    // A failed load yields an empty list.
    override suspend fun invoke(scope: CoroutineScope): List<Route> =
        presenter.suggestions.getAll().getOrDefault(emptyList())
}
