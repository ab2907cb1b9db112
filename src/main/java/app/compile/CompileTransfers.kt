/*
 * Keeps a transfers on/off switch as an observable state, read from preferences at construction
 * and saved on each update.
 */
package app.compile

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CompileTransfers(private val storage: PrefsReader) {

    companion object {
        private const val ENABLE_KEY = "compile_transfers_enable"

        private const val DEFAULT = true
    }

    private val state: MutableStateFlow<Boolean> = MutableStateFlow(readEnabled())

    val flow: StateFlow<Boolean> = state.asStateFlow()

    /**
     * A null stored value yields true.
     */
    private fun readEnabled() = storage.getBoolean(ENABLE_KEY) ?: DEFAULT

    /**
     * The emit and the storage write run concurrently; the call returns once both complete.
     */
    suspend fun updateEnabled(enabled: Boolean): Unit = coroutineScope {
        launch { state.emit(enabled) }
        launch { storage.setBoolean(ENABLE_KEY, enabled) }
    }
}
