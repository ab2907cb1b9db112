/*
 * Copies the stored POI flag into its typed setting, then removes the key; an absent key returns
 * immediately.
 */
package app.maps

import app.mapsettings.PoiSettings
import app.prefs.PrefsReader

class PoiSettingRepository(
    private val storage: PrefsReader,
    private val preference: PoiSettings
) {
    suspend fun syncPoiEnabled() {
        val oldValue = storage.getBoolean("MAP_POI_ENABLE") ?: return
        preference.setPoiEnabled(oldValue)
        storage.remove("MAP_POI_ENABLE")
    }
}
