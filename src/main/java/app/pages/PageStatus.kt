/*
 * Helpers for a Decompose pager: an empty Pages to start with, and a status policy that keeps the
 * selected page resumed and its neighbours created.
 */
package app.pages

import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.Pages

/** No pages yet: a pager starts empty until its content arrives. */
fun <C : Any> emptyPages(): Pages<C> = Pages()

/** The selected page is resumed, its neighbours are created, the others destroyed. */
fun defaultPageStatus(index: Int, pages: Pages<*>): ChildNavState.Status = when (index) {
    // With page 3 selected, page 3 is RESUMED, pages 2 and 4 are CREATED, and 0 or 5 are
    // DESTROYED; the selected case is matched before the range that also holds it.
    pages.selectedIndex -> ChildNavState.Status.RESUMED
    in (pages.selectedIndex - 1)..(pages.selectedIndex + 1) -> ChildNavState.Status.CREATED
    else -> ChildNavState.Status.DESTROYED
}
