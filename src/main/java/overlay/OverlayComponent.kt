package overlay

/** The buttons over the route's map, as the route feature names them. */
typealias OverlayComponent = app.navigation.NavigationComponent
