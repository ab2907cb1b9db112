/*
 * Waits for three route loads and passes them to SearchActor.mergeFirstTriple in constructor
 * order; LoadAllSources supplies the second, first and third sources, so firstPages here holds the
 * second source.
 */
package app.search2

import app.data.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class MergeFirstTriple(
    private val loader: SearchPresenter.SearchActor,
    private val firstPages: Deferred<List<Route>?>,
    private val secondPages: Deferred<List<Route>?>,
    private val thirdPages: Deferred<List<Route>?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val first = firstPages.await()
        val second = secondPages.await()
        val third = thirdPages.await()
        SearchPresenter.SearchActor.mergeFirstTriple(loader, first, second, third)
    }
}
