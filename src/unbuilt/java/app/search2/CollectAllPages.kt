/*
 * Wraps SearchActor.collectAllPages as a suspend block with a CoroutineScope receiver, passing its
 * actor, stop and two stop lists through and ignoring the scope.
 */
package app.search2

import app.data.Stop
import kotlinx.coroutines.CoroutineScope

internal class CollectAllPages(
    private val actor: SearchPresenter.SearchActor,
    private val stop: Stop,
    private val firstList: List<Stop>,
    private val secondList: List<Stop>,
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        SearchPresenter.SearchActor.collectAllPages(actor, stop, firstList, secondList)
}
