package app.settings

import app.prefs.PrefsReader
import app.settings2.VehicleAnimationRepository

/**
 * Moves the stored GPS marker animation flag into its preference and removes the old entry.
 */
class GpsAnimationMarkerSetup(
    private val storage: PrefsReader,
    private val preference: VehicleAnimationRepository
) {
    suspend fun run() {
        // A missing flag returns early, keeping the preference as it is.
        val enabled = storage.getBoolean(key = GPS_ANIMATION_MARKER) ?: return
        preference.setEnabled(value = enabled)
        // The old entry is removed only after the flag is stored, so a failed write can be
        // retried.
        storage.remove(key = GPS_ANIMATION_MARKER)
    }

    private companion object {
        const val GPS_ANIMATION_MARKER = "GPS_ANIMATION_MARKER"
    }
}
