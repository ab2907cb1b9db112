/*
 * Keeps an optional list of integer codes as an observable state, read once at construction. It is
 * stored in preferences as a single comma-separated string.
 */
package app.compile

import app.prefs.PrefsReader
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CompileTransportAccess(private val storage: PrefsReader) {

    companion object {
        private const val ACCESS_LIST_KEY = "compile_transport_access"
    }

    private val state: MutableStateFlow<List<Int>?> = MutableStateFlow(readAccessList())

    val flow: StateFlow<List<Int>?> = state.asStateFlow()

    private fun readAccessList(): List<Int>? {
        // Tokens that are not integers are dropped, so "3,x,5" reads as [3, 5]; a null string
        // yields null.
        return storage.getString(ACCESS_LIST_KEY)
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
    }

    private suspend fun writeAccessList(list: List<Int>?) {
        // Null removes the key, so the next read also returns null rather than a list.
        if (list == null) {
            storage.remove(ACCESS_LIST_KEY)
        } else {
            storage.setString(ACCESS_LIST_KEY, list.joinToString(","))
        }
    }

    /**
     * The storage write and the flow emit run concurrently; the call returns after both finish.
     */
    suspend fun setAccessList(list: List<Int>?): Unit = coroutineScope {
        launch { writeAccessList(list) }
        launch { state.emit(list) }
    }
}
