/*
 * The contract the card-list screen reads its parts from. Each property is a sub-component, and
 * the dialog slot is a Value the screen observes.
 */
package listing

import app.dialog.DialogComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import transit.other.contract.Callbacks
import transit.other.contract.DetailsComponent
import transit.other.contract.Pager

/** The list of another city's cards: the bar, the card pager, the selected card's row, and its dialogs. */
interface ListComponent {
    val callbacks: Callbacks
    val pager: Pager
    val details: DetailsComponent
    /**
     * Holds at most one dialog child; an empty slot means no dialog is open.
     */
    val screenState: Value<ChildSlot<*, DialogComponent>>
}
