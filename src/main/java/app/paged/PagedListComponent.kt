/*
 * The contract between a list loaded page by page and its view: the view observes state for the
 * rows and calls loadMore to ask for the next page.
 */
package app.paged

import com.arkivanov.decompose.value.Value

/**
 * A list loaded page by page, as the list view (app/list) reads it: a card's history
 * ([app.paging.TransitHistoryComponent] is the one there is).
 */
interface PagedListComponent {
    val state: Value<State>
    fun loadMore()

    interface State {
        val items: List<Item>
    }

    interface Item {
        val title: String
        val subtitle: String
        val value: String
        val suffix: String
        val isHighlighted: Boolean
    }
}
