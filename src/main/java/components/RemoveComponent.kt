/*
 * A dialog with two outcomes, remove and dismiss, about the entry called name.
 */
package components

import app.dialog.DialogComponent

/** Confirms removing the named entry. */
interface RemoveComponent : DialogComponent {
    val name: String
    fun remove()
    fun dismiss()
}
