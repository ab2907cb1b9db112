/*
 * Wraps one Android string id as a moko StringResource, built once.
 */
package app.resources

import com.fenlazo.R
import dev.icerock.moko.resources.StringResource

/** Strings of the trip planner's lists. */
object AppStrings {
    val minutes = StringResource(R.string.search_minutes)
}
