/*
 * Wraps SearchActor.joinGroupEntry for one transportId group, so GroupAndJoinPages can run each
 * group's join in its own async block and collect its stops.
 */
package app.search2

import app.data.Route
import app.data.Stop
import kotlinx.coroutines.CoroutineScope

internal class JoinGroupEntry(
    private val actor: SearchPresenter.SearchActor,
    private val entry: Map.Entry<Int, List<Route>>,
    private val list: List<Stop>,
) : suspend CoroutineScope.() -> List<Stop> {
    override suspend fun invoke(scope: CoroutineScope): List<Stop> =
        SearchPresenter.SearchActor.joinGroupEntry(actor, entry, list)
}
