/*
 * Declares what the code-input screen reads and calls: an observable State, the navigation image,
 * and four callbacks for edits and clicks.
 */
package app.codeinput

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/** A screen of a text field and a masked code field with a submit button and a back button. */
interface CodeInputComponent {
    val navigation: ImageResource
    val state: Value<State>

    fun onInputChanged(text: String)
    fun onCodeChanged(code: String)
    fun onSubmitClicked()
    fun onBackClicked()

    data class State(val isErrorVisible: Boolean, val isSubmitEnabled: Boolean)
}
