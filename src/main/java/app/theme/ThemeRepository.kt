package app.theme

import app.settings.model.ColorSchema
import kotlinx.coroutines.flow.StateFlow

/**
 * Suspending load and save of the color schema, plus a flow of theme updates (true when dark).
 */
interface ThemeRepository {
    suspend fun loadTheme()

    fun getThemeFlow(): StateFlow<Boolean>

    suspend fun saveTheme(schema: ColorSchema)
}
