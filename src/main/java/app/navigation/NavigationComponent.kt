/*
 * The view observes state and calls one method per button, and moreMenu hands over the map
 * settings.
 */
package app.navigation

import com.arkivanov.decompose.value.Value
import map.control.MapSettings

/** The buttons over the route's map (written from its view, app/ui/widget/NavigationBarKt). */
interface NavigationComponent {
    /**
     * State is a plain open class, not a data class, so equals compares references and each new
     * instance counts as a change.
     */
    val state: Value<State>
    val moreMenu: MapSettings

    fun onAddClicked()

    fun onDeleteClicked()

    fun onCloseClicked()

    fun onShareClicked()

    fun onEditClicked()

    /** Open: a screen may carry more in its own state (app.route.overlay.RouteOverlayComponent.State). */
    open class State(
        val isCloseActive: Boolean = false,
        val isShareActive: Boolean = false,
        val angle: Float = 0f,
    )
}
