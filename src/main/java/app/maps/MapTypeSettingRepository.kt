/*
 * Copies a stored map type string into the typed setting as a MapType, then removes the key so
 * later calls return early.
 */
package app.maps

import app.mapsettings.MapTypeSettings
import app.prefs.PrefsReader
import app.settings.model.MapType

class MapTypeSettingRepository (
    private val storage: PrefsReader,
    private val preference: MapTypeSettings
){

    /**
     * Unknown or lowercase values fall back to DEFAULT, so "hybrid" gives DEFAULT.
     */
    private fun parseMapType(value: String): MapType =
        when (value) {
            "HYBRID" -> MapType.HYBRID
            "SATELLITE" -> MapType.SATELLITE
            else -> MapType.DEFAULT
        }

    suspend fun syncMapType(){
        val oldValue = storage.getString("MAP_TYPE") ?: return
        val mapType = parseMapType(oldValue)
        preference.updateMapType(mapType)
        storage.remove("MAP_TYPE")
    }
}
