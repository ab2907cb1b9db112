/*
 * Holds the vehicle-icon scale in a StateFlow seeded from storage at construction, 1 when nothing
 * is stored. setScaleVehicle updates the flow and the stored value.
 */
package app.mapsettings

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for the size factor of vehicle icons on the map (1 is the drawn size).
 */
class ScaleVehicleSettings(private val storage: PrefsReader) {

    private val scaleFlow = MutableStateFlow(storage.getFloat(KEY_MAP_SCALE_VEHICLE) ?: 1f)
    val scaleVehicle: StateFlow<Float> = scaleFlow.asStateFlow()

    /**
     * An equal value does not wake the StateFlow's collectors, but the storage write still runs.
     */
    suspend fun setScaleVehicle(scale: Float) {
        coroutineScope {
            launch { scaleFlow.emit(scale) }
            launch { storage.setFloat(KEY_MAP_SCALE_VEHICLE, scale) }
        }
    }

    companion object {

        private const val KEY_MAP_SCALE_VEHICLE: String = "map_settings_scale_vehicle"
    }
}
