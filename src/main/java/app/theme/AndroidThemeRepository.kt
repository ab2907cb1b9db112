/*
 * Adds theme application to the base repository: saved schemas and change notifications both push
 * a schema to the theme applier.
 */
package app.theme

import app.settings.model.ColorSchema
import app.settings2.ColorSettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidThemeRepository(
    private val system: DarkModeChecker,
    private val android: ThemeApplier,
    private val preference: ColorSettingsStore
) : BaseThemeRepository(system, preference), ThemeListener {

    override fun onChange() {
        android.applyTheme(preference.colorFlow.value)
    }

    override suspend fun saveTheme(schema: ColorSchema) {
        super.saveTheme(schema)
        // Applied only after the base save's store write and flow emit have both completed.
        withContext(Dispatchers.Main) {
            android.applyTheme(schema)
        }
    }
}
