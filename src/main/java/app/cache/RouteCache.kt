package app.cache

/** The name the route header's store gives the short on-screen message. */
typealias RouteCache = notifications.Notifier
