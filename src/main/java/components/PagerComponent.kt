/*
 * count is a Value, so observers see changes to the page total; selectPage receives a page index.
 */
package components

import com.arkivanov.decompose.value.Value
import dev.icerock.moko.resources.ImageResource

/** A pager of cards: one image for every page, the number of pages, the page chosen. */
interface PagerComponent {
    val image: ImageResource
    val count: Value<Int>
    fun selectPage(page: Int)
}
