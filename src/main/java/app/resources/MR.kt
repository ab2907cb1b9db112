/*
 * Wraps one Android string id as a StringResource at the MR.strings path.
 */
package app.resources

import com.fenlazo.R
import dev.icerock.moko.resources.StringResource

/** The app's moko resources that the card history names (`MR.strings`). */
object MR {
    object strings {
        /** A top-up's number of trips. */
        val units_count = StringResource(R.string.units_count)
    }
}
