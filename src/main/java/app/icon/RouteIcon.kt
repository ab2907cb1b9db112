/*
 * Named factories over app.content.Icon: Custom builds Plain and Default builds Tinted.
 * FunctionName is suppressed because the names are capitalised.
 */
@file:Suppress("FunctionName")

package app.icon

import app.content.Icon
import dev.icerock.moko.resources.ImageResource

/** A route row's icon as the calendar store names it: the route's own image, or its transport's glyph. */
object RouteIcon {
    fun Custom(image: ImageResource): Icon = Icon.Plain(image)

    fun Default(image: ImageResource): Icon = Icon.Tinted(image)
}
