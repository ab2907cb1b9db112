/*
 * Small factories that wrap images and route names into the content types a row shows.
 */
package app.ui.rows

import app.color.ColorValue
import app.content.ContentItem
import dev.icerock.moko.resources.ImageResource

/** A row's icon: the transport's glyph, tinted, or the route's own image. */
object Icon {
    fun Generic(image: ImageResource): app.content.Icon.Tinted = app.content.Icon.Tinted(image)

    /**
     * Wraps the image as Plain, unlike Generic, which wraps it as Tinted.
     */
    fun Route(image: ImageResource): app.content.Icon = app.content.Icon.Plain(image)
}

/** A row's badge: a route's number, on its colour if it has one. */
object Badge {
    fun Text(name: String, color: ColorValue?): ContentItem.Route = ContentItem.Route(name, color)
}
