package app.transit.kyiv

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine launched by the store executor; fires the factory's action source.
 */
private class StartStoreAction(
    private val factory: TransitPurchaseKyivStoreFactory,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs once when the executor launches it; it only flushes the factory's action source.
        factory.actionSource.flush()
    }
}
