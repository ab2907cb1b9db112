/*
 * Copies a legacy selected city id into the user city store, then deletes the old key; with no
 * stored id nothing happens.
 */
package app.coroutine

import app.prefs.PrefsReader
import app.sync4.UserCityStore

internal class DataStoreSelectedCityMigration internal constructor(
    private val storage: PrefsReader,
    private val cityPreference: UserCityStore,
) {

    suspend fun migrateSelectedCity() {
        val cityId = storage.getInt("SELECTED_CITY_ID") ?: return
        cityPreference.setUserCity(cityId)
        storage.remove("SELECTED_CITY_ID")
    }
}
