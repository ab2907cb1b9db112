/*
 * Holds the stop-icon scale in a StateFlow read from storage once, when the object is built, and 1
 * when absent. setScaleStop updates the flow and storage together.
 */
package app.mapsettings

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for the size factor of stop icons on the map (1 is the drawn size).
 */
class ScaleStopSettings(private val storage: PrefsReader) {

    private val scaleFlow = MutableStateFlow(storage.getFloat(KEY_MAP_SCALE_STOP) ?: 1f)
    val scaleStop: StateFlow<Float> = scaleFlow.asStateFlow()

    /**
     * No range is checked: a scale of 0 or below is emitted and stored as given. The call returns
     * when both writes are done.
     */
    suspend fun setScaleStop(scale: Float) {
        coroutineScope {
            launch { scaleFlow.emit(scale) }
            launch { storage.setFloat(KEY_MAP_SCALE_STOP, scale) }
        }
    }

    companion object {

        private const val KEY_MAP_SCALE_STOP: String = "map_settings_scale_stop"
    }
}
