/*
 * The defaults are the current fields, so callers name only what changes. The values are forwarded
 * in the Java method's parameter order, which must stay matched.
 */
package app.model

import app.data.Route
import kotlinx.datetime.TimeZone

/** Kotlin's named-argument copy of the Java screen state, as the calendar store's reducer calls it. */
fun TransitScreenModel.State.copy(
    timeZone: TimeZone? = this.timeZone,
    favorite: Boolean = this.favorite,
    stop: String? = this.stop,
    content: TransitScreenModel.ContentState = this.content,
): TransitScreenModel.State = copy(timeZone, favorite, stop, content)

val Route.isCircular: Boolean get() = circle
