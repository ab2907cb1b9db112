package app.web

/** The name the route header's store gives the service that opens a link. */
typealias RouteApi = app.share.ShareService
