/*
 * Keeps the points-of-interest switch in a StateFlow. The flow is seeded once from storage at
 * construction, and is false when nothing is stored. Every change is written back under one key.
 */
package app.mapsettings

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for the map's points-of-interest setting.
 */
class PoiSettings(private val storage: PrefsReader) {

    private val poiFlow = MutableStateFlow(storage.getBoolean(KEY_MAP_POI) ?: false)
    val poiState: StateFlow<Boolean> = poiFlow.asStateFlow()

    /**
     * Both launches are children of this coroutineScope, so the call returns only after the flow
     * has been updated and the value stored.
     */
    suspend fun setPoiEnabled(enabled: Boolean) {
        coroutineScope {
            launch { poiFlow.emit(enabled) }
            launch { storage.setBoolean(KEY_MAP_POI, enabled) }
        }
    }

    suspend fun togglePoi() {
        setPoiEnabled(!poiState.value)
    }

    companion object {

        private const val KEY_MAP_POI: String = "map_settings_poi"
    }
}
