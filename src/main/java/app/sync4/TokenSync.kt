/*
 * Mirrors a stored sync token in a read-only StateFlow seeded once at construction; saving or
 * clearing updates storage and the flow in parallel, returning only when both are done.
 */
package app.sync4

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TokenSync(private val storage: PrefsReader) {
    private val tokenState = MutableStateFlow(readToken())
    val tokenFlow = tokenState.asStateFlow()

    private fun readToken() = storage.getString("user_sync_token")

    suspend fun clearToken() {
        coroutineScope {
            // Emitting null puts the flow back in its no-token state.
            launch { storage.remove("user_sync_token") }
            launch { tokenState.emit(null) }
        }
    }

    suspend fun saveToken(token: String) {
        coroutineScope {
            launch { storage.setString("user_sync_token", token) }
            launch { tokenState.emit(token) }
        }
    }

    private companion object
}
