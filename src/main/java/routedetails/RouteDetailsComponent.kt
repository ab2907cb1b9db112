package routedetails

/** The route's details in its sheet (the card and the pages), as the route feature names them. */
typealias RouteDetailsComponent = app.tracking.TrackingComponent
