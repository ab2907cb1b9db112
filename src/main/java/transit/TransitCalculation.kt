package transit

import app.load.RoutePlanner
import route.RouteRepository

/**
 * The rides of a way as its header names them, in order: each ride by its route's name in the
 * city's routes (the number the planner gave it when the city has no such route). Walks are left
 * out unless [withWalks].
 */
suspend fun toTransitCalculation(
    routes: RouteRepository,
    legs: List<RoutePlanner.Transport>,
    withWalks: Boolean,
): List<String> = legs.mapNotNull { leg ->
    when (leg) {
        is RoutePlanner.Transport.Route -> routes.getRoute(leg.routeId).getOrNull()?.name ?: leg.routeNumber?.name
        is RoutePlanner.Transport.Foot -> if (withWalks) leg.time.inWholeMinutes.toString() else null
    }
}
