/*
 * A suspending callable that flushes the cacheHolder of the model given at construction.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope

class FlushCacheCoroutine(
    private val model: TripScreenModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.cacheHolder.flush()
    }
}
