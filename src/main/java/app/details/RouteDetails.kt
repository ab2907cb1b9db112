package app.details

/** The route's price (text), the city's key with a numeric price ([ad]), its interval and length. */
data class RouteDetails(val price: String, val ad: String?, val interval: String, val distance: Double)
