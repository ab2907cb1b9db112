/*
 * Holds the stop ordering as a StateFlow seeded from a stored integer code. Each change
 * concurrently updates the flow, writes the code to storage and saves the current sync time.
 */
package app.settings2

import app.prefs.PrefsReader
import app.settings.model.StopOrder
import app.sync4.SyncTimeStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StopOrderSettings(
    private val storage: PrefsReader,
    private val syncTime: SyncTimeStore
) {

    private val mutableStopOrder = MutableStateFlow(readStopOrder())
    val stopOrder: StateFlow<StopOrder> = mutableStopOrder.asStateFlow()

    /**
     * Codes 1 and 2 map to ARRIVAL_TIME and ROUTE_NUMBER. Any other value, including the 0 written
     * for GPS_TIME, reads as GPS_TIME.
     */
    private fun readStopOrder(): StopOrder =
        when (storage.getInt("settings_stop_order")) {
            1 -> StopOrder.ARRIVAL_TIME
            2 -> StopOrder.ROUTE_NUMBER
            else -> StopOrder.GPS_TIME
        }

    /**
     * This must mirror readStopOrder so that a saved order reads back unchanged. For example,
     * ROUTE_NUMBER is stored as 2.
     */
    private fun stopOrderToCode(order: StopOrder): Int =
        when (order) {
            StopOrder.GPS_TIME -> 0
            StopOrder.ARRIVAL_TIME -> 1
            StopOrder.ROUTE_NUMBER -> 2
        }

    suspend fun setStopOrder(order: StopOrder) {
        // coroutineScope returns only after all three launched jobs complete.
        coroutineScope {
            launch { syncTime.saveCurrentSyncTime() }
            launch { mutableStopOrder.emit(order) }
            launch { storage.setInt("settings_stop_order", stopOrderToCode(order)) }
        }
    }
}
