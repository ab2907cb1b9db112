package route

import app.geo.Coordinate

/**
 * One point of a trip's line: the stop it lies at (null between stops), its index along the trip,
 * where it is, and the distance in metres from the trip's first point.
 */
data class RoutePoint(
    val stop: Int?,
    val tripId: Int,
    val index: Int,
    val location: Coordinate,
    val distance: Double,
)
