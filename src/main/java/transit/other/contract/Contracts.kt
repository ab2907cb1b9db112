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
interface OptionsDialog : DialogComponent {
    fun onInsert()
    fun onRename()
    fun onUpdate()
    fun onDelete()
    fun dismiss()
}

/** Confirms removing the card [number]. */
interface ItemDialog : DialogComponent {
    val number: String
    fun dismiss()
    fun remove()
}
