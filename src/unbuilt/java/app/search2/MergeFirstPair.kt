/*
 * Waits for two route loads and hands both results, which may be null, to
 * SearchActor.mergeFirstPair; LoadAllSources passes the first and third sources here.
 */
package app.search2

import app.data.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class MergeFirstPair(
    private val loader: SearchPresenter.SearchActor,
    private val firstPages: Deferred<List<Route>?>,
    private val secondPages: Deferred<List<Route>?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Awaits run one after another, but on already-started loads the total wait is the slower
        // one.
        val first = firstPages.await()
        val second = secondPages.await()
        SearchPresenter.SearchActor.mergeFirstPair(loader, first, second)
    }
}
