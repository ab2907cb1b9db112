/*
 * Adapts a history of entries to the paged list contract. State offers its entries as the list's
 * items, and each Entry maps desc, transfer, amount and decimal onto title, subtitle, value and
 * suffix. loadMore just calls refresh, so an implementation supplies only state and refresh.
 */
package app.paging

import app.paged.PagedListComponent
import com.arkivanov.decompose.value.Value

/**
 * A Kyiv card's history ([DefaultTransitHistoryComponent]), shown by the list view as a
 * [PagedListComponent]: an entry's date on top, what it was below, its amount with the decimals.
 */
interface TransitHistoryComponent : PagedListComponent {
    override val state: Value<State>

    /** Asks for the next page. */
    fun refresh()

    override fun loadMore() = refresh()

    data class State(val entries: List<Entry> = emptyList()) : PagedListComponent.State {
        // Returns entries as they are; the Entry type already is a list item.
        override val items: List<PagedListComponent.Item> get() = entries
    }

    data class Entry(
        val desc: String,
        val amount: String,
        val decimal: String,
        val transfer: String,
        override val isHighlighted: Boolean,
    ) : PagedListComponent.Item {
        override val title: String get() = desc
        override val subtitle: String get() = transfer
        override val value: String get() = amount
        override val suffix: String get() = decimal
    }
}
