package components

import app.reorder.ReorderableList

/**
 * The route list (routelist/RouteListComponentImpl): pages of routes by transport type, the
 * transport tabs that can be dragged into a new order, and a route pressed on a page.
 */
interface PagesComponent {
    val pages: app.zip.PagesComponent
    val reorderable: ReorderableList

    fun onPress(routeId: Int)
}
