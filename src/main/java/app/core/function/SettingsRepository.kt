/*
 * Startup step that preloads the static map and then initializes the preference store, in that
 * order.
 */
package app.core.function

import app.staticmap.StaticMap
import app.startup.PreferenceStore

class SettingsRepository(
    private val staticMap: StaticMap,
    private val preference: PreferenceStore,
) : ProviderFunction {

    override suspend fun invoke() {
        staticMap.preload()
        preference.initialize()
    }
}
