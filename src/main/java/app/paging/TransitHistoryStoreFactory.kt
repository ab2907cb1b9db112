/*
 * Builds an MVIKotlin store that pages through one transport card's travel history, holding each
 * page's outcome in a map keyed by page index. Creating the store bootstraps a load of page 0.
 * Each NextPage intent loads the page after the last stored entry, unless that entry is an error
 * or is flagged as last. The executor fetches 20 records per page from the repository and keeps
 * only buy and spend records as transactions. It then dispatches a Finish message, and the reducer
 * copies the page map and stores the outcome under its page number.
 */
package app.paging

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.fenlazo.shared.remote.model.TransportCardHistoryResponse
import com.fenlazo.shared.remote.model.TransportCardHistoryResponseItem
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import travel.history.TravelCardHistory

/**
 * The given number is sent as the card on every history request made by stores built here.
 */
internal class TransitHistoryStoreFactory(
    private val number: String
) : KoinComponent {

    // Resolved from the component's own scope if it has one, otherwise from the root scope
    private val container: StoreFactory by inject()

    private val repository: TravelCardHistory by inject()

    /**
     * Each call builds a separate store with its own state, and each store starts loading page 0
     * as soon as it is built.
     */
    fun createStore(): PagingContract = TransitHistoryStoreImpl()

    fun create(): PagingContract = createStore()

    /**
     * All Store members come from the store created by the container, while PagingContract is only
     * the type handed back to callers.
     */
    private inner class TransitHistoryStoreImpl : PagingContract,
        Store<PagingContract.PagingCommand, PagingContract.State, Any> by container.create(
            name = "TransitHistoryStore",
            initialState = PagingContract.State(emptyMap()),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@TransitHistoryStoreFactory::TransitHistoryViewModel,
            reducer = HistoryReducer
        )

    private object HistoryReducer : Reducer<PagingContract.State, StoreEvent> {
        // Copies pages instead of mutating them, so earlier State instances keep their maps; a
        // repeated page number overwrites the older outcome.
        override fun PagingContract.State.reduce(msg: StoreEvent): PagingContract.State =
            when (msg) {
                is StoreEvent.Finish -> withPages(
                    pages.toMutableMap()
                        .also { it[msg.page] = msg.data },
                )
            }
    }

    private sealed interface StoreEvent {
        data class Finish(val page: Int, val data: PagingContract.PagingOutcome) : StoreEvent
    }

    private inner class TransitHistoryViewModel :
        CoroutineExecutor<PagingContract.PagingCommand, Unit, PagingContract.State, StoreEvent, Any>() {

        /**
         * The Unit action comes from SimpleBootstrapper once per store, so the first page loads
         * without any intent.
         */
        override fun executeAction(action: Unit) {
            scope.launch {
                loadPage(page = 0)
            }
        }

        override fun executeIntent(intent: PagingContract.PagingCommand) {
            scope.launch {
                handleIntent(intent)
            }
        }

        private val pageSize = 20

        /**
         * Page 2 reads offset 40 with count 20; with totalCount 40, 40 >= 40 marks that page as
         * the last.
         */
        private suspend fun loadPage(page: Int) {
            val offset = page * pageSize
            val result = repository.fetchHistory(
                card = number,
                offset = offset,
                count = pageSize
            )
            // A failed fetch stores the shared Error instance for that page, and this replaces
            // nothing else in the map.
            val data = result.fold(
                onSuccess = { payload: TransportCardHistoryResponse ->
                    PagingContract.PagingOutcome.Success(
                        offset >= payload.totalCount,
                        payload.items.mapNotNull { record -> mapRecord(record) },
                    )
                },
                onFailure = { PagingContract.PagingOutcome.Error.instance },
            )
            dispatch(StoreEvent.Finish(page, data))
        }

        /**
         * Timestamps are read as epoch seconds. A missing key or a JSON null gives a null field,
         * and a non-primitive value makes jsonPrimitive throw.
         */
        private fun mapRecord(record: TransportCardHistoryResponseItem): PagingContract.Transaction? =
            when (record.type) {
                "buy" -> PagingContract.Transaction.Buy(
                    Instant.fromEpochSeconds(record.timestamp.toLong()),
                    record.units,
                    record.amount,
                    (record.description[OrderIdKey] as JsonElement?)?.let { it.jsonPrimitive.contentOrNull },
                )
                "spend" -> PagingContract.Transaction.Spend(
                    Instant.fromEpochSeconds(record.timestamp.toLong()),
                    record.units,
                    record.amount,
                    (record.description[RouteKey] as JsonElement?)?.let { it.jsonPrimitive.contentOrNull },
                    (record.description[StopKey] as JsonElement?)?.let { it.jsonPrimitive.contentOrNull },
                    (record.description[VehicleKey] as JsonElement?)?.let { it.jsonPrimitive.contentOrNull },
                )
                else -> null
            }

        private suspend fun handleIntent(intent: PagingContract.PagingCommand) {
            when (intent) {
                PagingContract.PagingCommand.NextPage.instance -> {
                    loadNextPage(state())
                }
            }
        }

        /**
         * Stops when no page is stored, when the last entry in the map's iteration order is an
         * Error, or when that entry is flagged as last. An Error entry therefore blocks every
         * later page.
         */
        private suspend fun loadNextPage(state: PagingContract.State) {
            val entry = state.pages.entries.lastOrNull() ?: return
            val data = entry.value as? PagingContract.PagingOutcome.Success ?: return
            if (data.isLast) {
                return
            }
            loadPage(page = entry.key + 1)
        }
    }
}

/**
 * Keys looked up in each record's description object; VehicleKey reads the "direction" entry.
 */
private const val RouteKey = "route"
private const val StopKey = "stop"
private const val VehicleKey = "direction"
private const val OrderIdKey = "orderId"
