package app.flow2

import androidx.datastore.core.DataStore

/**
 * Updates the store by letting [collector] edit a mutable copy of the current value.
 */
suspend fun DataStore<Settings>.collectSafely(
    collector: suspend (MutableSettings) -> Unit,
): Settings = updateData { value ->
    val result = value.toMutable()
    // The collector edits a copy, so an exception here leaves the stored value unchanged.
    collector(result)
    result
}
