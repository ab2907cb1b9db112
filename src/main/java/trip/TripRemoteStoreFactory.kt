package trip

/** The route's vehicles (app.route.vehicle.RouteVehicleStoreHolder), as the route feature names them. */
internal typealias TripRemoteStoreFactory = app.route.vehicle.RouteVehicleStoreHolder
