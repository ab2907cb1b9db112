/*
 * Moves the stored stop scale float into its typed setting, removing the key only after the write
 * succeeds.
 */
package app.maps

import app.mapsettings.ScaleStopSettings
import app.prefs.PrefsReader

class StopScaleSettingRepository(
    private val storage: PrefsReader,
    private val preference : ScaleStopSettings
){
    suspend fun syncStopScale(){
        val oldScale = storage.getFloat("MAP_SCALE_STOP") ?: return
        preference.setScaleStop(oldScale)
        storage.remove("MAP_SCALE_STOP")
    }
}
