package app.valvotor.api

import app.dialog.DialogComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

/** The trip planner's settings panel: route type, the checked option, the transports, and one dialog at a time. */
interface ValvoTorComponent {
    val screenName: String

    val state: Value<State>

    val dialogSlot: Value<ChildSlot<*, DialogComponent>>

    fun onRefresh()

    fun onChoice()

    fun onBack()

    fun type()

    data class State(
        val typeText: String = "",
        val isChecked: Boolean = false,
        val checkedText: String = "",
        val transportsText: String = "",
    )
}
