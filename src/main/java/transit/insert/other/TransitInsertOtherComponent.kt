package transit.insert.other

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/** Adding another city's transport card: its number (checked with the operator) and a name. */
interface TransitInsertOtherComponent {
    val state: Value<State>

    fun getNavigationImage(): ImageResource
    fun onNavigate()
    fun onNumberInput(number: String)
    fun onNameInput(name: String)
    fun onSubmit()

    data class State(val submitEnabled: Boolean = false, val progress: Boolean = false)
}
