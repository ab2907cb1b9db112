package app.transit.kyiv

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine launched by the store executor that runs its awaitStore step for [index].
 */
private class DelayedStoreStep(
    private val session: TransitPurchaseKyivStoreFactory.StoreSession,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the session's awaitStore call takes for this index.
        session.awaitStore(index)
    }
}
