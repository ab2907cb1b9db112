/*
 * The private constructor forces every key through of, which leaves the string's format to
 * FavoriteRouteId.companion.ofRoute.
 */
package app.key

import app.model.id.FavoriteRouteId

/** A city's route as the key of its favourite ([name]: the route's FavoriteRouteId, "city-route"). */
class CityKey private constructor(val name: String) {
    companion object {
        fun of(cityId: Int, routeId: Int) = CityKey(FavoriteRouteId.companion.ofRoute(cityId, routeId))
    }
}
