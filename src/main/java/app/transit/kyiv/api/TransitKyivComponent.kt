/*
 * Contract of the Kyiv card screen: the pager's bar callbacks, the pager and the selected card's
 * row, a stack for the history sheet and an optional dialog slot.
 */
package app.transit.kyiv.api

import app.dialog.DialogComponent
import app.paged.PagedListComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import components.PagerComponent
import components.ToolbarComponent
import components.TripComponent

/** The Kyiv card screen: the card pager with its bar, the selected card's details, its history sheet and dialogs. */
interface TransitKyivComponent {
    val pagerCallbacks: ToolbarComponent
    val pager: PagerComponent
    val details: TripComponent
    val sheetStack: Value<ChildStack<*, Child>>
    val dialogSlot: Value<ChildSlot<*, DialogComponent>>

    sealed class Child {
        // None is a child with no component; History carries the paged list.
        data object None : Child()
        class History(val component: PagedListComponent) : Child()
    }
}
