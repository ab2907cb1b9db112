/*
 * label is a fixed string, while state is observable. State defaults to an empty title and
 * subtitle with Titled(""). Details is either Visible, with no data, or Titled, carrying text.
 */
package components

import com.arkivanov.decompose.value.Value

/** The selected card's row: its number and balance, and the top-up it opens. */
interface TripComponent {
    val label: String
    val state: Value<State>
    fun onHeaderClick()

    data class State(val title: String = "", val subtitle: String = "", val details: Details = Details.Titled(""))

    sealed class Details {
        /** The balance is being updated. */
        data object Visible : Details()
        data class Titled(val text: String) : Details()
    }
}
