/*
 * Buckets routes by transportId, runs one JoinGroupEntry per bucket concurrently, and joins every
 * resulting Stop into one newline-separated string; no routes gives an empty string.
 */
package app.search2

import app.data.Route
import app.data.Stop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class GroupAndJoinPages(
    private val pages: List<Route>,
    private val actor: SearchPresenter.SearchActor,
    private val list: List<Stop>,
) : suspend CoroutineScope.() -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // LinkedHashMap keeps groups in first-seen order: ids 5,3,5 give group 5 then 3.
        val grouped = LinkedHashMap<Int, MutableList<Route>>()
        for (route in pages) {
            val key = route.transportId
            grouped.getOrPut(key) { mutableListOf() }.add(route)
        }
        val deferred = grouped.entries.map { entry ->
            scope.async { JoinGroupEntry(actor, entry, list).invoke(scope) }
        }
        // awaitAll keeps that group order, and any failing group fails the whole join.
        return deferred.awaitAll().flatten().joinToString("\n")
    }
}
