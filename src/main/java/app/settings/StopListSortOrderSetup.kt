/*
 * Carries a stop list sort order name from the old storage into the stop order settings and then
 * deletes the old key. The key is removed only after the new order has been set.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings.model.StopOrder
import app.settings2.StopOrderSettings

/**
 * Moves the stored stop list sort order into its preference and removes the old entry.
 */
class StopListSortOrderSetup(
    private val storage: PrefsReader,
    private val preference: StopOrderSettings
) {
    suspend fun run() {
        val value = storage.getString(key = STOP_LIST_SORT_ORDER) ?: return
        val order = parseSortOrder(value = value)
        preference.setStopOrder(order = order)
        storage.remove(key = STOP_LIST_SORT_ORDER)
    }

    /**
     * Any name other than the two listed, such as "DISTANCE", maps to GPS_TIME.
     */
    private fun parseSortOrder(value: String): StopOrder = when (value) {
        "ARRIVAL_TIME" -> StopOrder.ARRIVAL_TIME
        "ROUTE_NUMBER" -> StopOrder.ROUTE_NUMBER
        else -> StopOrder.GPS_TIME
    }

    private companion object {
        const val STOP_LIST_SORT_ORDER = "STOP_LIST_SORT_ORDER"
    }
}
