package app.route5

/** A stop of a route schema trip: its position in the route line, the stop id and the trip's direction. */
data class TripStopModel(val index: Int, val stop: Int, val direction: Int)
