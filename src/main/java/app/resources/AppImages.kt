/*
 * The three registry images are copied into these fields once, when AppImages is first used.
 */
package app.resources

import app.registry.ConstantRegistry

/** Images of the route's departures list. */
object AppImages {
    val routeDefault = ConstantRegistry.routeDefault
    val lineStart = ConstantRegistry.lineStart
    val lineEnd = ConstantRegistry.lineEnd
}
