/*
 * Three calls link the search bar's text and its menu button to their owner.
 */
package app.menu

/** The route list's search bar: the query typed so far, a new query, the side menu button. */
interface MenuFeature {
    fun currentItem(): String

    fun selectItem(query: String)

    fun triggerOpenMenu()
}
