/*
 * Adapts shared UI components to the card list's named handlers. Each interface implements the
 * component's abstract method by forwarding it to a method of its own, so an implementer writes
 * only the onXxx handlers. The type aliases give other components local names.
 */
package app.transit.cards

import components.ChoiceComponent
import components.RemoveComponent
import components.ToolbarComponent
import components.TripComponent

/** The card screen's bar ([ToolbarComponent]) under the names the card list component gives its actions. */
interface PagerCallbacks : ToolbarComponent {
    fun onMenuClicked()
    fun onOptionsClicked()

    override fun menu() = onMenuClicked()
    override fun options() = onOptionsClicked()
}

/** The card pager ([components.PagerComponent]). */
typealias PagerComponent = components.PagerComponent

/** The selected card's row ([TripComponent]). */
typealias DetailsComponent = TripComponent

/** A card's options dialog ([ChoiceComponent]: rename, refresh, remove, add a card). */
interface OptionsComponent : ChoiceComponent {
    fun onRenameClicked()
    fun onRefreshClicked()
    fun onDeleteClicked()
    fun onInsertClicked()

    /**
     * The first choice renames, the second refreshes and the fourth inserts; remove deletes.
     */
    override fun selectFirst() = onRenameClicked()
    override fun selectSecond() = onRefreshClicked()
    override fun remove() = onDeleteClicked()
    override fun selectFourth() = onInsertClicked()
}

/** Confirms removing the card with [number] ([RemoveComponent]). */
interface EntryComponent : RemoveComponent {
    val number: String

    /**
     * Read on every access, so the confirmation always names the current number.
     */
    override val name: String get() = number
}
