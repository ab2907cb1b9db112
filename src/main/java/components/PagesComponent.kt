/*
 * Implementors need only childPages, reorderable and onRouteClick. getPages and onPress are
 * default forwards to the first and last of these. Overriding just one of a pair would make the
 * two names behave differently.
 */
package components

import app.reorder.ReorderableList

/**
 * The route list (routelist/RouteListComponentImpl): pages of routes by transport type, the
 * transport tabs that can be dragged into a new order, and a route pressed on a page.
 *
 * The component names the pages [childPages] and the press [onRouteClick]; the view
 * (app/pages/PagesViewKt) reads them as [pages] and [onPress].
 */
interface PagesComponent {
    val childPages: app.zip.PagesComponent
    val reorderable: ReorderableList

    fun onRouteClick(routeId: Int)

    fun getPages(): app.zip.PagesComponent = childPages

    fun onPress(routeId: Int) = onRouteClick(routeId)
}
