/*
 * Exposes a read-only boolean StateFlow, computed by isDark from the stored color schema and
 * refreshed on save or load.
 */
package app.theme

import app.settings.model.ColorSchema
import app.settings2.ColorSettingsStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseThemeRepository(
    private val system: DarkModeChecker,
    private val preference: ColorSettingsStore
) : ThemeRepository {
    protected val themeState = MutableStateFlow(isDark(preference.colorFlow.value))
    private val theme = themeState.asStateFlow()
    override fun getThemeFlow(): StateFlow<Boolean> = theme

    override suspend fun saveTheme(schema: ColorSchema) {
        // coroutineScope makes saveTheme wait for both the store write and the emit; if either
        // fails, the other is cancelled.
        coroutineScope {
            launch { preference.setColor(schema) }
            launch { themeState.emit(isDark(schema)) }
        }
    }

    override suspend fun loadTheme() {
        themeState.emit(isDark(preference.colorFlow.value))
    }

    protected fun isDark(schema: ColorSchema): Boolean =
        when (schema) {
            // System asks the checker on each call; the flag only refreshes when saveTheme or
            // loadTheme runs.
            ColorSchema.System -> system.isSystemDark()
            ColorSchema.Light -> true
            ColorSchema.Night  -> false
        }
}
