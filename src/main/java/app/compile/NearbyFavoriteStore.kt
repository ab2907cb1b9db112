/*
 * Mirrors a stored favorite flag in a StateFlow, seeded from preferences at construction with
 * false when unset.
 */
package app.compile

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NearbyFavoriteStore(private val storage: PrefsReader) {
    private val favoriteFlow: MutableStateFlow<Boolean> = MutableStateFlow(readFavoriteFlag())

    val favorites: StateFlow<Boolean> = favoriteFlow.asStateFlow()

    private fun readFavoriteFlag(): Boolean = storage.getBoolean("nearby_favorite") ?: false

    suspend fun updateFavorite(favorite: Boolean) {
        // Emit and write run concurrently, so observers may see the value before it is stored;
        // returns after both finish.
        coroutineScope {
            launch { favoriteFlow.emit(favorite) }
            launch { storage.setBoolean("nearby_favorite", favorite) }
        }
    }
}
