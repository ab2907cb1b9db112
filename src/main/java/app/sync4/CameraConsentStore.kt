/*
 * Wraps one boolean preference for camera consent, read and written through PrefsReader.
 */
package app.sync4

import app.prefs.PrefsReader

class CameraConsentStore(
    private val storage: PrefsReader,
) {
    // Returns the stored flag (true when unset) and clears it once it was true.
    suspend fun isCameraEnabled() = run {
        // An unset key counts as true, so on a fresh install the first call returns true and the
        // second false.
        val enabled = storage.getBoolean(CONSENT_KEY) ?: true
        if (enabled) {
            setCameraEnabled(false)
        }
        enabled
    }

    suspend fun setCameraEnabled(enabled: Boolean) {
        storage.setBoolean(CONSENT_KEY, enabled)
    }

    private companion object {
        const val CONSENT_KEY = "user_camera"
    }
}
