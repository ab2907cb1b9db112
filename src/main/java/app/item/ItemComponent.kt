/*
 * The view observes State through a Decompose Value and reports presses through onPrimary or
 * onSecondary. Every field defaults to null or false, so the card starts blank with both arrows
 * hidden.
 */
package app.item

import app.content.ContentItem
import app.content.Icon
import com.arkivanov.decompose.value.Value

/** The route's card at the top of its bottom sheet (written from its view, app/ui/widget/ItemCardKt). */
interface ItemComponent {
    val state: Value<State>

    fun onPrimary()

    fun onSecondary()

    data class State(
        val icon: Icon? = null,
        val title: String? = null,
        val route: ContentItem.Route? = null,
        val valueText: String? = null,
        val alertText: String? = null,
        val isPreviousVisible: Boolean = false,
        val isNextVisible: Boolean = false,
        val isSelected: Boolean = false,
    )
}
