/*
 * The trip planner settings panel's contract: an observable State, a slot holding at most one
 * dialog, and the user actions. The default members give the views the names they call, each
 * forwarding to the matching declared member. Implementers supply only the abstract members.
 */
package app.valvotor.api

import app.dialog.DialogComponent
import app.transfer.TransferView
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/**
 * The trip planner's settings panel: route type, the checked option, the transports, and one dialog at a time.
 * Its views (app.ui.settings.SettingsViews, dialog.android.DialogViewsKt) take it as app.transfer.TransferView.
 */
interface ValvoTorComponent {
    val screenName: String

    val state: Value<State>

    /**
     * Holds at most one dialog, and summary returns this same Value rather than a copy.
     */
    val dialogSlot: Value<ChildSlot<*, DialogComponent>>

    /** The dialog slot under the name the views read it by. */
    val summary: Value<ChildSlot<*, DialogComponent>>
        get() = dialogSlot

    fun onRefresh()

    fun onChoice()

    fun onBack()

    /**
     * Unlike transport and back, this action has no other name; views call it directly.
     */
    fun type()

    /** The transports row's tap, the views' name for [onChoice]. */
    fun transport() = onChoice()

    /** The toolbar's back, the views' name for [onBack]. */
    fun back() = onBack()

    /** The views read it as TransferView.TransferState (type, transfers, transfersSummary, transport). */
    class State(
        typeText: String = "",
        isChecked: Boolean = true,
        checkedText: String = "",
        transportsText: String = "",
    ) : TransferView.TransferState(typeText, isChecked, checkedText, transportsText)
}
