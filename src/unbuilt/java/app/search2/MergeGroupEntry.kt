/*
 * Runs SearchActor.mergeGroupEntry for one Int-keyed group of routes against the stop list,
 * returning Take values typed over a Stop and route/time pairs; the scope is ignored.
 */
package app.search2

import app.data.Route
import app.data.Stop
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

internal class MergeGroupEntry(
    private val actor: SearchPresenter.SearchActor,
    private val entry: Map.Entry<Int, List<Route>>,
    private val list: List<Stop>,
) : suspend CoroutineScope.() -> List<Take<Stop, List<Pair<Route, LocalDateTime>>>> {
    override suspend fun invoke(scope: CoroutineScope): List<Take<Stop, List<Pair<Route, LocalDateTime>>>> =
        SearchPresenter.SearchActor.mergeGroupEntry(actor, entry, list)
}
