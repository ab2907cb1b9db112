/*
 * Only a missing entry stops the move: a stored false is moved just like true, and then the old
 * entry is removed.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings2.NearbyLinesSettings

/**
 * Moves the stored nearby-lines flag into its preference and removes the old entry.
 */
class NearbyLinesSaver(
    private val storage: PrefsReader,
    private val preference: NearbyLinesSettings
) {
    suspend fun run() {
        val enabled = storage.getBoolean(key = NEARBY_LINES) ?: return
        preference.setNearbyLines(enabled = enabled)
        storage.remove(key = NEARBY_LINES)
    }

    private companion object {
        const val NEARBY_LINES = "NEARBY_LINES"
    }
}
