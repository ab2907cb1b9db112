package app.map.control

/** The map controls' store under the name the route's overlay imports. */
typealias MapControlStore = MapStore
