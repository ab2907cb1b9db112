/*
 * The six select calls match the grid's cells in order. MenuGridState offers a title with an
 * optional icon and four more values, so one selector has no text in the state.
 */
package app.menugrid

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/** A grid of six items: the first with a value and an icon, four with a value, each opening a picker. */
interface MenuGridComponent {
    val state: Value<MenuGridState>

    fun selectItemOne()
    fun selectItemTwo()
    fun selectItemThree()
    fun selectItemFour()
    fun selectItemFive()
    fun selectItemSix()

    interface MenuGridState {
        val title: String
        val icon: ImageResource?
        val secondValue: String
        val thirdValue: String
        val fourthValue: String
        val fifthValue: String
    }
}
