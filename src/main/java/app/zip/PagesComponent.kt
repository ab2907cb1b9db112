/*
 * Exposes the route list's pages as an observable value and takes page turns by index.
 */
package app.zip

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import ui.routes.RouteListContract

/** The route list's pages, one per transport type, and the page the user turned to. */
interface PagesComponent {
    val state: Value<ChildPages<*, RouteListContract>>

    /**
     * Takes the index of the page the user turned to.
     */
    fun selectIndex(index: Int)
}
