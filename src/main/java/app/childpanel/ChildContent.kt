/*
 * Only a contract: the state's info defaults to null, and each Info carries a title, an optional
 * subtitle and a clickable flag.
 */
package app.childpanel

import com.arkivanov.decompose.value.Value

/** A closable banner; no info hides it (written from app/ui/widget/ChildPanelKt). */
interface ChildContent {
    val state: Value<State>

    fun close()

    fun performAction()

    data class State(val info: Info? = null)

    data class Info(val title: String, val subtitle: String?, val isClickable: Boolean)
}
