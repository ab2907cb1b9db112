/*
 * Wraps one Android plurals id as a moko PluralsResource, created once.
 */
package app.resources

import com.fenlazo.R
import dev.icerock.moko.resources.PluralsResource

/** The route planner details' plurals. */
object PluralRegistry {
    val intermediateStops = PluralsResource(R.plurals.planner_intermediate_stops)
}
