/*
 * Wraps app.content.Icon; Image builds the Plain variant from a bare ImageResource.
 */
package app.icon

import dev.icerock.moko.resources.ImageResource

/** A route's icon in the departures list: the route's own [icon], or ([Image]) a plain image. */
data class Icon(val icon: app.content.Icon) {
    companion object {
        fun Image(image: ImageResource): Icon = Icon(app.content.Icon.Plain(image))
    }
}
