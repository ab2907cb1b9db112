/*
 * Feeds card updates from an optional state flow into the Compose state through
 * CardExpiryCollector wrapped in ForwardingCollector. A null flow returns at once without
 * collecting.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvetec.ecomsdk.data.CreditCard
import kotlinx.coroutines.flow.StateFlow

internal suspend fun nullableFlowCollectCoroutine(
    flow: StateFlow<CreditCard?>?,
    listener: MutableState<CreditCard?>,
) {
    flow?.collect(ForwardingCollector(CardExpiryCollector(listener)))
}
