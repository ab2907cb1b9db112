package route.vehicle

/** The route's vehicles on the map (how many are shown), as the route header names them. */
typealias VehicleContract = app.route.vehicle.RouteVehicleStore
