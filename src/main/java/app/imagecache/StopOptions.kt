package app.imagecache

import app.geo.Coordinate
import app.mapmarker.MarkerEvent
import dev.icerock.moko.resources.ImageResource

/**
 * Describes one stop marker: id, text, position, image, anchor, draw order and optional event
 * data.
 */
data class StopOptions(
    val uniqueId: String,
    val description: String,
    val position: Coordinate,
    val image: ImageResource,
    val anchor: Pair<Double, Double>,
    val zIndex: Int,
    /**
     * data is the only field that may be null.
     */
    val data: MarkerEvent.Stop?,
)
