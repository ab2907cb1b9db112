/*
 * Exposes its state as a Decompose Value; State starts with no title and not marked as a favourite
 * until the component publishes one.
 */
package app.header

import com.arkivanov.decompose.value.Value

/** The header of a stop's panel: the stop's name, back, add to favourites and share. */
interface ScreenHeader {
    val state: Value<State>

    fun onBack()

    fun onFavorite()

    fun onShare()

    data class State(
        val title: String? = null,
        val favorite: Boolean = false,
    )
}
