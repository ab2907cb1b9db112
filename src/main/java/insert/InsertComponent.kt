/*
 * The contract between the add-card screen's view and its logic: the view reads one state Value
 * and reports each edit, the navigation tap and the submit.
 */
package insert

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource
import transit.insert.other.TransitInsertOtherComponent

/** Adding another city's transport card: its number (checked with the operator) and a name. */
interface InsertComponent {
    /**
     * Reuses the other-city insert component's State type rather than a type of its own.
     */
    val state: Value<TransitInsertOtherComponent.State>

    fun getNavigationImage(): ImageResource
    fun onNavigate()
    fun onNumberInput(number: String)
    fun onNameInput(name: String)
    /**
     * Submitting starts the operator's check of the number, which shows in the state.
     */
    fun onSubmit()
}
