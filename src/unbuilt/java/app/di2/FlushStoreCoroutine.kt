/*
 * A suspending callable that flushes the routeHolder of the model given at construction.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope

class FlushStoreCoroutine(
    private val model: TripScreenModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.routeHolder.flush()
    }
}
