/*
 * Defines the top-up dialog's contract: the view reads state, passes the entered text to
 * enterCardNumber and pays with submit. State starts in Progress with no cards. Purchase carries
 * whether paying is enabled, and Error carries a message.
 */
package transit.replenish.other.api

import app.dialog.DialogComponent
import com.arkivanov.decompose.value.Value

/** Topping up another city's card: the amount, the saved bank cards, and paying. */
interface TransitReplenishOtherComponent : DialogComponent {
    val state: Value<State>

    fun enterCardNumber(sum: String)
    fun submit()
    fun dismiss()

    data class State(val status: Status = Status.Progress, val items: List<Card> = emptyList())

    /** A saved bank card by its mask. */
    data class Card(val number: String, val selected: Boolean)

    sealed class Status {
        /** The payee is being checked. */
        data object Progress : Status()
        data class Purchase(val enabled: Boolean) : Status()
        data class Error(val message: String) : Status()
    }
}
