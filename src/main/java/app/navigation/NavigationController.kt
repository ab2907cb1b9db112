/*
 * state gives the two end labels plus the traffic and bearing values. The commands drive the
 * planner, and route exposes its map settings.
 */
package app.navigation

import com.arkivanov.decompose.value.Value
import map.control.MapSettings

/** The trip planner's overlay over the map: the two ends, the map controls and their commands. */
interface NavigationController {
    fun cancel()

    fun finishRoute()

    fun goBack()

    fun goForward()

    val route: MapSettings

    val state: Value<NavigationState>

    fun refresh()

    fun reset()

    fun start()

    data class NavigationState(
        val start: String = "",
        val finish: String = "",
        val traffic: Boolean = false,
        val bearing: Int = 0,
    )
}
