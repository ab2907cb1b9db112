/*
 * Looks up the mapper entry for the transport key in FieldRegistry and resolves it through the
 * model's searchHolder.
 */
package app.di2

import app.model.transport.TransportKey
import app.registry.FieldRegistry
import app.registry.Mappers
import kotlinx.coroutines.CoroutineScope

class ResolveFavoriteCoroutine(
    private val transportKey: TransportKey,
    private val model: TripScreenModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val entry = Mappers.forTransport(mappers = FieldRegistry, key = transportKey)
        // When no entry is found, the result is null and searchHolder is not called.
        return if (entry != null) model.searchHolder.resolve(entry) else null
    }
}
