package app.strings

import com.fenlazo.R
import dev.icerock.moko.resources.StringResource

/** Texts of a stop's live arrivals. */
object StringResources {
    val freeSeats = StringResource(R.string.stopscreen_free_seats)
    val departureInfo = StringResource(R.string.stopscreen_departure_info)
}
