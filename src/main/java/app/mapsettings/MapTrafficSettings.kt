/*
 * Keeps the traffic flag in a StateFlow that is read once from storage at construction;
 * updateTraffic writes each new value to both the flow and storage, and toggleTraffic passes it
 * the negated current value.
 */
package app.mapsettings

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for map content settings (MapTraffic).
 */
class MapTrafficSettings(private val storage: PrefsReader) {

    private val trafficFlow = MutableStateFlow(readTrafficSetting())
    val trafficState: StateFlow<Boolean> = trafficFlow.asStateFlow()

    private fun readTrafficSetting(): Boolean {
        // An unset key yields null, which falls back to false.
        return storage.getBoolean(KEY_MAP_TRAFFIC) ?: false
    }

    suspend fun updateTraffic(enabled: Boolean) {
        // Returns only after both launched writes finish, and their order is not fixed.
        coroutineScope {
            launch { trafficFlow.emit(enabled) }
            launch { storage.setBoolean(KEY_MAP_TRAFFIC, enabled) }
        }
    }

    suspend fun toggleTraffic() {
        updateTraffic(!trafficState.value)
    }

    companion object {

        private const val KEY_MAP_TRAFFIC: String = "map_settings_traffic"
    }
}
