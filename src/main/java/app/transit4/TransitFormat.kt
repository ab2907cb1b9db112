/*
 * Formats leg distances through the shared formatter, choosing either the metres or the kilometres
 * string resource.
 */
package app.transit4

import app.format.Formatter
import com.fenlazo.R
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc

/** Distances of a way's legs as the details list shows them. */
object TransitFormat {
    private val metresText = StringResource(R.string.planner_distance_metres)
    private val kilometresText = StringResource(R.string.planner_distance_kilometres)

    /**
     * [metres] in whole metres; from a kilometre up in kilometres with one decimal when
     * [kilometres] is set.
     */
    fun formatDistance(formatter: Formatter, metres: Double, kilometres: Boolean): String =
        if (kilometres && metres >= 1000.0) {
            // For example, 1500 metres is passed as 1.5 to the kilometres string.
            formatter.formatRange(ResourceFormattedStringDesc(kilometresText, listOf(metres / 1000.0)))
        } else {
            // Math.round gives a whole number. Because 999.6 is below 1000 it stays in this
            // branch, and it shows as 1000 metres.
            formatter.formatRange(ResourceFormattedStringDesc(metresText, listOf(Math.round(metres))))
        }
}
