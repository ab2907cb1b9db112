/*
 * Turns a paging store's pages of transactions for one number into a list of display entries,
 * sorted newest first. The store is created once from the number and kept by the instance keeper.
 * While the lifecycle is resumed, each store state is mapped off the main thread and written into
 * stateFlow, which callers read as state. refresh asks the store for the next page, and the result
 * comes back through that same binding.
 */
package app.paging

import app.cache.Cache
import app.dateformat.DateFormatter
import app.dateformat.DateFormatter.DateFormatPattern
import app.paging.TransitHistoryComponent
import app.paging.PagingContract as TransitHistoryStore
import app.resources.MR
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import dev.icerock.moko.resources.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultTransitHistoryComponent(
    context: ComponentContext,
    private val number: String
) : TransitHistoryComponent, ComponentContext by context, KoinComponent {

    /**
     * getStore returns the store already held under this key, so createStore runs only when none
     * is held yet.
     */
    private val store: TransitHistoryStore =
        instanceKeeper.getStore(TransitHistoryStore::class) { createStore() }

    private val cache: Cache by inject()

    private val formatter: DateFormatter by inject()

    /**
     * Holds the empty default State until the first store state is bound.
     */
    private val stateFlow = MutableValue(TransitHistoryComponent.State())

    override val state: Value<TransitHistoryComponent.State> = stateFlow

    init {
        // Updates flow only between resume and pause, so while paused the last mapped state stays
        // in place.
        bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE) {
            store.states.map(::asState)
                .flowOn(Dispatchers.Default) bindTo { stateFlow.value = it }
        }
    }

    override fun refresh() {
        store.accept(TransitHistoryStore.PagingCommand.NextPage.instance)
    }

    private fun asState(state: TransitHistoryStore.State): TransitHistoryComponent.State {
        // Every store state rebuilds the whole list from all pages, and pages that are not Success
        // add nothing.
        val entries = state.pages.values
            .asSequence()
            .filterIsInstance<TransitHistoryStore.PagingOutcome.Success>()
            .map(TransitHistoryStore.PagingOutcome.Success::getItems)
            .flatten()
            .sortedWith(DepartureTimeComparator())
            .map(::toTransitEntry)
            .toList()
        return TransitHistoryComponent.State(entries)
    }

    private fun toTransitEntry(transaction: TransitHistoryStore.Transaction): TransitHistoryComponent.Entry {
        // Keeps only the whole part: "12.50" gives "12", and "12" stays "12".
        val amount = transaction.amount.substringBefore('.')
        // Takes the text after the last dot, so "12.50" gives ".50". With no dot the whole string
        // would be taken, so "12" gets an empty decimal instead.
        val decimal = if ('.' in transaction.amount) '.' + transaction.amount.substringAfterLast('.') else ""
        val desc = formatter.format(transaction.time, DateFormatPattern.DAY_MONTH_YEAR_HOUR_MINUTE)
        // A Buy of "12.50" shows as "+12" with decimal ".50", and a Spend shows as "-12".
        val change = "${if (transaction is TransitHistoryStore.Transaction.Buy) {
            '+'
        } else {
            '-'
        }}$amount"
        val transfer =
            when (transaction) {
                is TransitHistoryStore.Transaction.Buy -> formatPlacement(transaction)
                is TransitHistoryStore.Transaction.Spend -> describeRoute(transaction)
            }
        return TransitHistoryComponent.Entry(
            desc = desc,
            amount = change,
            decimal = decimal,
            transfer = transfer,
            isHighlighted = transaction is TransitHistoryStore.Transaction.Spend
        )
    }

    private fun formatPlacement(buy: TransitHistoryStore.Transaction.Buy): String {
        // The formatted unit-count text is used as the key into the cache, and the cached value is
        // returned.
        return cache[MR.strings.units_count.format(buy.units.toString())]
    }

    private fun describeRoute(spend: TransitHistoryStore.Transaction.Spend): String {
        return when {
            // A null direction blanks the whole text even when route and stop are set. An empty
            // direction drops the parentheses, so "5", "Main", "North" gives "5, Main(North)".
            spend.direction == null ->
                ""
            spend.direction.isNotEmpty() ->
                "${spend.route}, ${spend.stop}(${spend.direction})"
            else ->
                "${spend.route}, ${spend.stop}"
        }
    }

    private fun createStore(): TransitHistoryStore {
        return TransitHistoryStoreFactory(number).create()
    }

    // Orders transactions newest first.
    private class DepartureTimeComparator : Comparator<TransitHistoryStore.Transaction> {

        override fun compare(o1: TransitHistoryStore.Transaction, o2: TransitHistoryStore.Transaction): Int {
            // Swapping the arguments reverses the order. sortedWith is stable, so equal times keep
            // their page order.
            return compareValues(o2.time, o1.time)
        }
    }

}
