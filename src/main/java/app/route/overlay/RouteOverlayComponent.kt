/*
 * Forwards the generic NavigationComponent callbacks and moreMenu to the route overlay's own
 * actions and routeStore, so a view written for NavigationComponent drives this overlay unchanged.
 */
package app.route.overlay

import app.navigation.NavigationComponent
import com.arkivanov.decompose.value.Value
import map.control.MapSettings

/**
 * The buttons over the route's map (app/map/route/MapRouteOverlayComponent), drawn by
 * app/ui/widget/NavigationBarKt as a NavigationComponent: back, menu, the map settings menu,
 * wheelchair-accessible vehicles and traffic (lit while on), and the compass (shown and turned while
 * the map is rotated; a tap turns the map north).
 */
interface RouteOverlayComponent : NavigationComponent {
    override val state: Value<State>

    val routeStore: MapSettings

    fun onMapDismissed()

    fun goBack()

    fun openMenu()

    fun onRouteTapped()

    fun onTransitTapped()

    override val moreMenu: MapSettings get() = routeStore

    /**
     * Slots map by position, not by name: add goes back, delete opens the menu, share and edit are
     * the route and transit taps.
     */
    override fun onAddClicked() = goBack()

    override fun onDeleteClicked() = openMenu()

    override fun onCloseClicked() = onMapDismissed()

    override fun onShareClicked() = onRouteTapped()

    override fun onEditClicked() = onTransitTapped()

    /**
     * The bearing reaches the parent state only while the compass shows: bearing 90 passes 90f
     * when the compass is visible and 0f when it is hidden.
     */
    data class State(
        val isHandicappedEnabled: Boolean = false,
        val isTrafficEnabled: Boolean = false,
        val isCompassVisible: Boolean = false,
        val bearing: Int = 0,
    ) : NavigationComponent.State(isHandicappedEnabled, isTrafficEnabled, if (isCompassVisible) bearing.toFloat() else 0f)
}
