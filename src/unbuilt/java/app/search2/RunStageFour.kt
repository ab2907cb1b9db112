/*
 * Runs SearchActor.stageFour for the given actor as a suspend block, ignoring the scope argument.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope

internal class RunStageFour(
    private val actor: SearchPresenter.SearchActor,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SearchPresenter.SearchActor.stageFour(actor)
    }
}
