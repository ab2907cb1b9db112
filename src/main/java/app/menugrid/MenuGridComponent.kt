package app.menugrid

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/** General settings: the city (with its country's flag) and four choices, each opening a picker. */
interface MenuGridComponent {
    val state: Value<MenuGridState>

    fun selectItemOne()
    fun selectItemTwo()
    fun selectItemThree()
    fun selectItemFour()
    fun selectItemFive()
    fun selectItemSix()

    data class MenuGridState(
        val title: String = "",
        val icon: ImageResource? = null,
        val secondValue: String = "",
        val thirdValue: String = "",
        val fourthValue: String = "",
        val fifthValue: String = "",
    )
}
