/*
 * Declares the nearby sheet's contract: a stack that is either hidden or shows a panel, a slot for
 * at most one dialog, the filter host and page models, and a read-once expanded flag.
 */
package sheet

import app.dialog.DialogComponent
import app.filter.FilterHost
import app.panel.PanelComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ui.pagemodel.PageModels

/**
 * The nearby sheet over the map: the map's control panel, the message banner, and a bottom sheet
 * that shows a pressed stop's panel.
 */
interface SheetComponent {
    val stack: Value<ChildStack<*, Child>>

    /** Whether the sheet was expanded when the screen was last paused; null once read. */
    var expanded: Boolean?

    val filterHost: FilterHost

    val pageModels: PageModels

    val dialog: Value<ChildSlot<*, DialogComponent>>

    sealed class Child {
        data object Hidden : Child()

        // Shown is a plain class, so two Shown children compare by identity, unlike the data
        // object Hidden.
        class Shown(val component: PanelComponent) : Child()
    }
}
