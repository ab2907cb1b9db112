/*
 * A suspending callable that forwards to the intent processor's removeFavorite, using the
 * processor given at construction.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope

class RemoveFavoriteCoroutine(
    private val processor: TripScreenModel.IntentProcessor
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        processor.removeFavorite()
    }
}
