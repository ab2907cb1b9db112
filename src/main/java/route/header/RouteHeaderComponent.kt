/*
 * Declares the header as a read-only Decompose value plus two click callbacks. Every field of
 * State defaults to null or false, which gives a header with nothing filled in.
 */
package route.header

import app.content.ContentItem
import app.content.Icon
import com.arkivanov.decompose.value.Value

/**
 * The route's card header (DefaultRouteHeaderComponent; written from it): the route's icon, number,
 * description, GPS and timetable marks, how many of its vehicles are on the map, its alert, and
 * whether it is a favourite ([State.highlighted]). [onRouteClick] adds or removes the favourite,
 * [onBackClick] opens the route's web page.
 */
interface RouteHeaderComponent {
    /**
     * The value the view observes; each change replaces the whole State.
     */
    val state: Value<State>

    fun onBackClick()

    fun onRouteClick()

    data class State(
        val icon: Icon? = null,
        val vehicleId: String? = null,
        val gpsIcon: Boolean = false,
        val route: ContentItem.Route? = null,
        val schedule: Boolean = false,
        val routeDesc: String? = null,
        val callTitle: String? = null,
        val highlighted: Boolean = false,
    )
}
