/*
 * The contract a screen's bar view reads and reports taps to.
 */
package navbar

import com.arkivanov.decompose.value.Value

/** A screen's bar: the menu button, and a choose button shown while [state] is true. */
interface NavBarComponent {
    val state: Value<Boolean>

    fun menu()

    fun choose()
}
