package app.settings

import app.prefs.PrefsReader
import app.settings2.AppConfig

/**
 * Moves the stored board number visibility flag into its preference and removes the old entry.
 */
class ShowBoardNumbersSetup(
    private val storage: PrefsReader,
    private val preference: AppConfig
) {
    suspend fun run() {
        // If no flag is stored, the preference is left unchanged.
        val enabled = storage.getBoolean(key = SHOW_BOARD_NUMBERS) ?: return
        preference.setShowBortNumbers(value = enabled)
        // The old entry is removed after the write succeeds, so a failure keeps it for the next
        // run.
        storage.remove(key = SHOW_BOARD_NUMBERS)
    }

    private companion object {
        const val SHOW_BOARD_NUMBERS = "SHOW_BOARD_NUMBERS"
    }
}
