/*
 * The contract for the amount dialog: state is Idle, Loading, Success or Failure, and the last two
 * carry the text to show.
 */
package app.amount

import app.dialog.DialogComponent
import com.arkivanov.decompose.value.Value

/** Choosing an amount (a preset or typed) and buying it. */
interface AmountPickerComponent : DialogComponent {
    val state: Value<State>
    fun select(amount: String)
    fun close()
    fun dismiss()

    sealed class State {
        data object Idle : State()
        data object Loading : State()
        data class Success(val text: String) : State()
        data class Failure(val text: String) : State()
    }
}
