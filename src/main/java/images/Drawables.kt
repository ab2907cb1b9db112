/*
 * Gathers the marker images the nearby map uses for a stop in each of its looks, as moko
 * ImageResource values.
 */
package images

import app.registry.ConstantRegistry
import com.fenlazo.R
import dev.icerock.moko.resources.ImageResource

/**
 * The stop marker images of the nearby map.
 */
object Drawables {
    val stopDefault = ImageResource(R.drawable.stop_default)
    val stopHighlighted = ImageResource(R.drawable.stop_highlighted)
    /**
     * Taken from ConstantRegistry rather than built from a drawable here.
     */
    val stopSelected: ImageResource = ConstantRegistry.stopSelected
}
