package app.paged

import com.arkivanov.decompose.value.Value

/** A list loaded page by page (a card's history). */
interface PagedListComponent {
    val state: Value<State>
    fun loadMore()

    data class State(val items: List<Item> = emptyList())

    data class Item(val title: String, val subtitle: String, val value: String, val suffix: String, val isHighlighted: Boolean)
}
