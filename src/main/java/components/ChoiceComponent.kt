/*
 * A dialog with four actions plus dismiss; its view calls one method per choice.
 */
package components

import app.dialog.DialogComponent

/** A card's options: four choices, the third removes. */
interface ChoiceComponent : DialogComponent {
    fun selectFirst()
    fun selectSecond()
    fun remove()
    fun selectFourth()
    fun dismiss()
}
