/*
 * Copies a legacy user name into the user name store, then removes the old key; with no name
 * nothing changes.
 */
package app.coroutine

import app.prefs.PrefsReader
import app.sync4.UserNameStore

internal class DataStoreUserNameMigration internal constructor(
    private val storage: PrefsReader,
    private val namePreference: UserNameStore,
) {

    suspend fun syncUserName() {
        val userName = storage.getString("USER_NAME") ?: return
        namePreference.setUserName(userName)
        storage.remove("USER_NAME")
    }
}
