/*
 * Formats a duration as whole minutes, optionally followed by the localized minutes word.
 */
package app.transit4

import app.resources.AppStrings
import app.strings.StringProvider
import kotlin.time.Duration

/** A trip time in whole minutes, with the minutes word when [withUnit]. */
object DurationFormatter {
    /**
     * Minutes are truncated: 90 seconds gives 1 and 59 seconds gives 0.
     */
    fun format(strings: StringProvider, duration: Duration, withUnit: Boolean): String =
        if (withUnit) "${duration.inWholeMinutes} ${strings.getString(AppStrings.minutes)}" else "${duration.inWholeMinutes}"
}
