/*
 * A row's content is either a route name with an optional colour or a single image.
 */
package app.content

import app.color.ColorValue
import dev.icerock.moko.resources.ImageResource

/** What a row shows for a route: its number on the route's colour, or an image. */
sealed interface ContentItem {
    data class Route(val name: String, val color: ColorValue?) : ContentItem

    data class IconContent(val icon: ImageResource) : ContentItem
}
