package app.transit.history.impl

import app.paged.PagedListComponent
import app.paging.PagingContract
import app.paging.TransitHistoryStoreFactory
import app.transit.history.HistoryComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.strings.StringProvider
import app.text.pluralText
import com.fenlazo.R
import dev.icerock.moko.resources.PluralsResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A Kyiv card's history (func=travelCardGetHistory) over the paging store of [TransitHistoryStoreFactory]:
 * the loaded pages in order, each row its date and time, what it was (a trip's route and stop, a
 * top-up's number of trips) and its amount, a top-up highlighted.
 */
class DefaultHistoryComponent(
    context: ComponentContext,
    number: String,
) : HistoryComponent, ComponentContext by context, KoinComponent {

    private val strings: StringProvider by inject()

    private val store = instanceKeeper.getStore { TransitHistoryStoreFactory(number).createStore() }
    private val _state = MutableValue(PagedListComponent.State())

    override val state: Value<PagedListComponent.State> = _state

    init {
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states.map(::toState).flowOn(Dispatchers.Default) bindTo { _state.value = it }
        }
    }

    override fun loadMore() {
        store.accept(PagingContract.PagingCommand.NextPage.instance)
    }

    private fun toState(state: PagingContract.State): PagedListComponent.State =
        PagedListComponent.State(
            state.pages.toSortedMap().values
                .flatMap { (it as? PagingContract.PagingOutcome.Success)?.items.orEmpty() }
                .map(::toItem)
        )

    private fun toItem(transaction: PagingContract.Transaction): PagedListComponent.Item {
        val time = transaction.time.toLocalDateTime(TimeZone.currentSystemDefault())
        val date = "%02d.%02d.%d %02d:%02d".format(time.dayOfMonth, time.monthNumber, time.year, time.hour, time.minute)
        val whole = transaction.amount.substringBefore('.')
        val fraction = transaction.amount.substring(whole.length)
        return when (transaction) {
            is PagingContract.Transaction.Buy -> PagedListComponent.Item(
                date, strings.resolve(pluralText(TRIPS, transaction.units, transaction.units)), "+$whole", fraction, true,
            )
            is PagingContract.Transaction.Spend -> PagedListComponent.Item(
                date, listOfNotNull(transaction.route, transaction.stop).joinToString(", "), "-$whole", fraction, false,
            )
            else -> PagedListComponent.Item(date, "", whole, fraction, false)
        }
    }

    private companion object {
        val TRIPS = PluralsResource(R.plurals.kyiv_history_trips)
    }
}
