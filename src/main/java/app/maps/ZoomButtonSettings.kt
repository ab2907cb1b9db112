/*
 * Moves a saved zoom-buttons flag into the map settings, then deletes the old saved key.
 */
package app.maps

import app.mapsettings.ZoomButtonsSettings
import app.prefs.PrefsReader

class ZoomButtonSettings(
    private val storage: PrefsReader,
    private val preference: ZoomButtonsSettings
) {

    suspend fun restoreZoomButtons() {
        val zoom = storage.getBoolean("ZOOM_BUTTONS") ?: return
        preference.updateZoom(zoom)
        // The key is removed only after the update has succeeded.
        storage.remove("ZOOM_BUTTONS")
    }

    private companion object
}
