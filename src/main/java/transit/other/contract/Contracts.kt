/*
 * Holds the contracts of the card list: its bar callbacks, aliases for its pager and detail row,
 * and two dialogs. The dialogs' default methods send the generic ChoiceDialog and
 * ConfirmRemoveDialog actions to card-specific handlers. An implementer supplies only onInsert,
 * onRename, onUpdate, onDelete and dismiss, or number, dismiss and remove.
 */
package transit.other.contract

import app.dialog.DialogComponent

/** The card list's bar: the selected card's options and the side menu. */
interface Callbacks {
    fun onOptionsRequested()
    fun onMenuDismissed()
}

/** The pager of the cards. */
typealias Pager = components.PagerComponent

/** The selected card's row. */
typealias DetailsComponent = app.transit.core.api.TransitDetailsComponent

/** A card's options: add another card, rename, update the balance, delete. */
interface OptionsDialog : app.ui.screens.ChoiceDialog {
    fun onInsert()
    fun onRename()
    fun onUpdate()
    fun onDelete()
    override fun dismiss()

    // The four-choice dialog's rows: rename, update the balance, remove, add a card.
    override fun selectFirst() = onRename()
    override fun selectSecond() = onUpdate()
    override fun remove() = onDelete()
    override fun selectFourth() = onInsert()
}

/** Confirms removing the card [number]. */
interface ItemDialog : app.ui.screens.ConfirmRemoveDialog {
    val number: String
    override fun dismiss()
    override fun remove()

    override val name: String get() = number
}
