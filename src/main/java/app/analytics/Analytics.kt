package app.analytics

/** The texts the route's summary reads (app/route4/RouteComponent). */
typealias Analytics = app.text.StringResolver
