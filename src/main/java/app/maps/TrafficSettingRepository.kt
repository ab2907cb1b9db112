/*
 * Copies the stored traffic flag into its typed setting; with no stored key the call returns
 * without changes.
 */
package app.maps

import app.mapsettings.MapTrafficSettings
import app.prefs.PrefsReader

class TrafficSettingRepository (
    private val storage: PrefsReader,
    private val preference: MapTrafficSettings
){
    suspend fun syncTraffic(){
        val oldValue = storage.getBoolean("TRAFFIC_JAM") ?: return
        preference.updateTraffic(oldValue)
        storage.remove("TRAFFIC_JAM")
    }
}
