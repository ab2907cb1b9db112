package app.routelist.store

import ui.routes.RouteListContract

/** One page of the route list: the routes of one transport type. */
typealias RouteListPageComponent = RouteListContract
