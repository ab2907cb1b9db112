package app.settings

import app.prefs.PrefsReader
import app.settings2.VehicleEnableRepository

/**
 * Moves the stored GPS marker visibility flag into its preference and removes the old entry.
 */
class GpsMarkerVisibleSetup(
    private val storage: PrefsReader,
    private val preference: VehicleEnableRepository
) {
    suspend fun run() {
        // A missing flag leaves the preference as it is and makes repeat runs do nothing.
        val enabled = storage.getBoolean(key = GPS_MARKER_VISIBLE) ?: return
        preference.setEnabled(value = enabled)
        // The old entry is removed only after the write, so it survives a failed write.
        storage.remove(key = GPS_MARKER_VISIBLE)
    }

    private companion object {
        const val GPS_MARKER_VISIBLE = "GPS_MARKER_VISIBLE"
    }
}
