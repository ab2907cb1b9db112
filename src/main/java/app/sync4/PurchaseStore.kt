/*
 * Mirrors a stored purchase flag in a StateFlow loaded once at construction; refresh sets both
 * copies to true.
 */
package app.sync4

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PurchaseStore(
    private val storage: PrefsReader,
) {
    private val purchaseState = MutableStateFlow(
        value = readPurchaseFlag(),
    )

    val purchaseFlow: StateFlow<Boolean> = purchaseState.asStateFlow()
    private fun readPurchaseFlag() = storage.getBoolean(PURCHASE_KEY) ?: false

    suspend fun refresh() {
        coroutineScope {
            // coroutineScope waits for both launched writes, so refresh returns only once the flow
            // and the stored flag are true.
            launch { purchaseState.emit(true) }
            launch { storage.setBoolean(PURCHASE_KEY, true) }
        }
    }

    private companion object {
        const val PURCHASE_KEY = "user_purchase"
    }
}
