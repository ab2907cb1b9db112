package routeaction

/** The panel at the map's side (map controls and the alert banner), as the route feature names it. */
typealias ActionComponent = app.childpanel.ChildPanelComponent
