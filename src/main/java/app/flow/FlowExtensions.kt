package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a new [Flow] that emits all values from the receiver flow except for the first occurrence
 * where the emitted value equals the specified [value].
 *
 * This function filters out the first exact match of the given value in the flow's emissions.
 * Subsequent occurrences of that value are retained.
 *
 * Example:
 * ```
 * val original: Flow<Int> = ...
 * // Filters out the first emission of 5, then continues emitting all values.
 * val filtered = original.dropFirstOccurrence(5)
 * ```
 *
 * @param value The value whose first occurrence should be filtered out.
 * @return A new Flow emitting values without the first occurrence of [value].
 */
fun Flow<Any?>.dropFirstOccurrence(value: Any?): Flow<Any?> {
    // The dropped flag is local to each collection, so every new collector skips its own first
    // match.
    return flow {
        var dropped = false
        // Comparison uses equals, so a null value drops the first null emitted.
        this@dropFirstOccurrence.collect { newValue ->
            if (!dropped && newValue == value) {
                // Skip this first occurrence.
                dropped = true
            } else {
                // Once the first match is dropped, later equal values pass through unchanged.
                emit(newValue)
            }
        }
    }
}
