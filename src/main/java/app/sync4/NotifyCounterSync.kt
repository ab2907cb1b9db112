/*
 * Keeps a countdown seeded once from storage as a read-only StateFlow; every change goes to both
 * the flow and storage.
 */
package app.sync4

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotifyCounterSync(private val storage: PrefsReader) {
    private val counterState = MutableStateFlow(readCounter())
    val counterFlow = counterState.asStateFlow()

    private fun readCounter() = storage.getInt("user_sync_notify_counter")

    suspend fun decrementCounter() {
        // A null counter is left as is; with the zero check, 1 goes to 0 and then stays 0.
        val counter = counterFlow.value ?: return
        if (counter <= 0) return
        publishCounter(counter - 1)
    }

    suspend fun resetCounter() {
        publishCounter(30)
    }

    /**
     * Returns only after both launches finish; which one finishes first is not fixed.
     */
    private suspend fun publishCounter(newValue: Int) = coroutineScope {
        launch { counterState.emit(newValue) }
        launch { storage.setInt("user_sync_notify_counter", newValue) }
    }

    private companion object
}
