/*
 * Moves a stored time format name into the time format repository and then deletes the old key. A
 * missing key makes run return with no changes.
 */
package app.settings

import app.prefs.PrefsReader
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository

/**
 * Moves the stored time format into its preference and removes the old entry.
 */
class TimeFormatSetup(
    private val storage: PrefsReader,
    private val preference: TimeFormatRepository
) {
    suspend fun run() {
        val value = storage.getString(key = TIME_FORMAT) ?: return
        val format = parseTimeFormat(value = value)
        preference.updateFormat(format = format)
        storage.remove(key = TIME_FORMAT)
    }

    /**
     * Only the exact "ABSOLUTE" gives ABSOLUTE; "absolute" or any other string gives RELATIVE.
     */
    private fun parseTimeFormat(value: String): TimeFormat = when (value) {
        "ABSOLUTE" -> TimeFormat.ABSOLUTE
        else -> TimeFormat.RELATIVE
    }

    private companion object {
        const val TIME_FORMAT = "TIME_FORMAT"
    }
}
