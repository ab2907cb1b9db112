package app.geocode

/** The name the place and search lookups give the geocoding client (`func=geocode`). */
typealias GeocodeService = com.fenlazo.shared.remote.core.server.GeocodeRemote
