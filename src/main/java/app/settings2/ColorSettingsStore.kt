/*
 * Keeps the color schema as a StateFlow and persists it as an int preference. The value is read
 * once at construction, and setColor updates the flow and the storage together.
 */
package app.settings2

import app.prefs.PrefsReader
import app.settings.model.ColorSchema
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ColorSettingsStore(
    private val storage: PrefsReader,
) {
    private val colorState = MutableStateFlow(readColor())
    val colorFlow: StateFlow<ColorSchema> = this.colorState.asStateFlow()

    private fun readColor(): ColorSchema {
        // Ids other than 1 and 2, such as 0 or 5, all map to System.
        return when (storage.getInt(KEY_COLOR)) {
            1 -> ColorSchema.Light
            2 -> ColorSchema.Night
            else -> ColorSchema.System
        }
    }

    private fun ColorSchema.getSettingsId(): Int {
        return when (this) {
            ColorSchema.Light -> 1
            ColorSchema.Night -> 2
            ColorSchema.System -> 0
        }
    }

    suspend fun setColor(value: ColorSchema) {
        coroutineScope {
            // Both writes run concurrently, so neither is ordered before the other. setColor
            // returns after both finish, and a failure in one cancels the other.
            listOf(
                launch { colorState.emit(value) },
                launch { storage.setInt(KEY_COLOR, value.getSettingsId()) },
            ).joinAll()
        }
    }

    companion object {
        private const val KEY_COLOR = "settings_color"
    }
}
