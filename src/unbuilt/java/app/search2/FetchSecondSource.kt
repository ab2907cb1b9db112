package app.search2

import app.data.Route
import kotlinx.coroutines.CoroutineScope

/**
 * Loads from options. A failure becomes an empty list, never null.
 */
internal class FetchSecondSource(
    private val presenter: SearchPresenter,
) : suspend CoroutineScope.() -> List<Route> {
    // A failed load yields an empty list.
    override suspend fun invoke(scope: CoroutineScope): List<Route> =
        presenter.options.count().getOrDefault(emptyList())
}
