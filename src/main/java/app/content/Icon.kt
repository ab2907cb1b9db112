/*
 * An icon is an image drawn either plain or tinted; both variants expose it as image.
 */
package app.content

import dev.icerock.moko.resources.ImageResource

/** A row's icon: a route's own image as drawn, or a transport glyph tinted with the row's colour. */
sealed interface Icon {
    val image: ImageResource

    data class Plain(override val image: ImageResource) : Icon

    data class Tinted(override val image: ImageResource) : Icon
}
