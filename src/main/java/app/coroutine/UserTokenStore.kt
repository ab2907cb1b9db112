package app.coroutine

import app.prefs.PrefsReader
import app.sync4.TokenSync

class UserTokenStore(
    private val storage: PrefsReader,
    private val preference: TokenSync
) {

    // Moves the stored token into the preference, then removes it from storage.
    suspend fun syncUserToken() {
        val token = storage.getString("USER_TOKEN") ?: return

        preference.saveToken(token)

        // Removed only after saveToken returns; if it throws, the token stays for the next call.
        storage.remove("USER_TOKEN")
    }

    private companion object
}
