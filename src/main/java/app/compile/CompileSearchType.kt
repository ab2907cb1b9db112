/*
 * Holds the chosen route priority as an observable state. It is loaded once from preferences when
 * the object is built, and setSearchType saves it back as an integer code.
 */
package app.compile

import app.prefs.PrefsReader
import app.settings.model.RoutePriority
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CompileSearchType(private val storage: PrefsReader) {

    companion object {
        private const val TYPE_KEY = "compile_search_type"
    }

    private val state: MutableStateFlow<RoutePriority> = MutableStateFlow(readSearchType())

    val flow: StateFlow<RoutePriority> = state.asStateFlow()

    private fun readSearchType(): RoutePriority {
        return storage.getInt(TYPE_KEY).toSearchType()
    }

    /**
     * Codes 0, 1 and 2 map to CHEAP, OPTIMAL and FAST; null and any other number, such as 7, fall
     * back to FAST.
     */
    private fun Int?.toSearchType(): RoutePriority {
        return when (this) {
            0 -> RoutePriority.CHEAP
            1 -> RoutePriority.OPTIMAL
            2 -> RoutePriority.FAST
            else -> RoutePriority.FAST
        }
    }

    private fun RoutePriority.toInt(): Int {
        return when (this) {
            RoutePriority.CHEAP -> 0
            RoutePriority.OPTIMAL -> 1
            RoutePriority.FAST -> 2
        }
    }

    /**
     * Emits to the flow and writes storage in two concurrent child coroutines, with no order
     * between them; the call returns only after both finish.
     */
    suspend fun setSearchType(type: RoutePriority): Unit = coroutineScope {
        launch { state.emit(type) }
        launch { storage.setInt(TYPE_KEY, type.toInt()) }
    }
}
