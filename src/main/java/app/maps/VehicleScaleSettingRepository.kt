/*
 * Moves the stored vehicle scale float into its typed setting and deletes the key, so repeat calls
 * do nothing.
 */
package app.maps

import app.mapsettings.ScaleVehicleSettings
import app.prefs.PrefsReader

class VehicleScaleSettingRepository(
    private val storage: PrefsReader,
    private val preference: ScaleVehicleSettings
){
    suspend fun syncVehicleScale(){
        val oldScale = storage.getFloat("MAP_SCALE_VEHICLE") ?: return
        preference.setScaleVehicle(oldScale)
        storage.remove("MAP_SCALE_VEHICLE")
    }
}
