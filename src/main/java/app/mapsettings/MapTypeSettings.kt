/*
 * Exposes the map type as a StateFlow that is read once from storage at construction;
 * updateMapType emits the new type and stores its integer index. readMapType and typeToIndex must
 * stay inverse mappings so that a stored index reads back as the same type.
 */
package app.mapsettings

import app.prefs.PrefsReader
import app.settings.model.MapType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reactive wrapper for map type settings (MapType).
 */
class MapTypeSettings(private val storage: PrefsReader) {

    private val mapTypeFlow = MutableStateFlow(readMapType())
    val mapTypeState: StateFlow<MapType> = mapTypeFlow.asStateFlow()

    private fun readMapType(): MapType {
        // Only 1 and 2 select other types; any other stored result, such as 0 or 7, gives DEFAULT.
        return when (storage.getInt(KEY_MAP_TYPE)) {
            1 -> MapType.HYBRID
            2 -> MapType.SATELLITE
            else -> MapType.DEFAULT
        }
    }

    private fun typeToIndex(mapType: MapType): Int {
        return when (mapType) {
            MapType.DEFAULT -> 0
            MapType.HYBRID -> 1
            MapType.SATELLITE -> 2
        }
    }

    suspend fun updateMapType(mapType: MapType) {
        coroutineScope {
            launch { mapTypeFlow.emit(mapType) }
            launch { storage.setInt(KEY_MAP_TYPE, typeToIndex(mapType)) }
        }
    }

    companion object {

        private const val KEY_MAP_TYPE: String = "map_settings_type"
    }
}
