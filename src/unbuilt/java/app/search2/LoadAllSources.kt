/*
 * Starts the three route loads concurrently in the given scope, then launches two merges over
 * their results: one over the first and third loads, one over all three.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class LoadAllSources(
    private val presenter: SearchPresenter,
    private val actor: SearchPresenter.SearchActor,
) : suspend CoroutineScope.() -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // Each async starts at once, so the loads overlap and the merges await shared results
        // instead of loading again.
        val third = scope.async { FetchThirdSource(presenter).invoke(scope) }
        val first = scope.async { FetchFirstSource(presenter).invoke(scope) }
        val second = scope.async { FetchSecondSource(presenter).invoke(scope) }
        scope.launch { MergeFirstPair(actor, first, third).invoke(scope) }
        // Only the triple merge's Job is returned; the pair merge runs in the same scope without a
        // returned handle.
        return scope.launch { MergeFirstTriple(actor, second, first, third).invoke(scope) }
    }
}
