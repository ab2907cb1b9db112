/*
 * Declares the route list screen's contract: a search menu plus a stack whose child is one of four
 * kinds, picked by the implementation from the store state.
 */
package screen

import app.action.ActionItem
import app.menu.MenuComponent
import app.routelist.TransitState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import components.PagesComponent

/**
 * The route list screen (CityConfig.RouteList, ImageComponent.Child.ScreenChild): the search bar
 * above a stack that shows nothing yet, the loading or error state, a failed refresh of the city's
 * data with its retry, or the pages of routes.
 */
interface ScreenComponent {
    val searchMenu: MenuComponent
    val stack: Value<ChildStack<*, Child>>

    sealed interface Child {
        // Empty means a successful load with no pages and no failure.
        data object Empty : Child

        data class Content(val component: TransitState.PageState) : Child

        data class Pages(val component: PagesComponent) : Child

        data class Error(val component: ActionItem) : Child
    }
}
