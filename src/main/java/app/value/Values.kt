/*
 * Re-exports Decompose's Value and MutableValue under local names.
 */
package app.value

// Decompose's values, under the names some pages (app/orders) import.

typealias ScreenState<T> = com.arkivanov.decompose.value.Value<T>

typealias MutableValue<T> = com.arkivanov.decompose.value.MutableValue<T>

/**
 * Builds the value through Decompose's own factory, so callers can construct it by this package's
 * name.
 */
fun <T : Any> MutableValue(initialValue: T): MutableValue<T> = com.arkivanov.decompose.value.MutableValue(initialValue)
