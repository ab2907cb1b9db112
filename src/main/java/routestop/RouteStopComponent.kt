package routestop

/** A stop of the route opened in the route's sheet: the stop panel. */
typealias RouteStopComponent = app.panel.PanelComponent
