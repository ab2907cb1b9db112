package app.nearby.filter

/** The nearby filter's pages of routes to choose from. */
typealias NearByFilterContentComponent = FilterComponent
