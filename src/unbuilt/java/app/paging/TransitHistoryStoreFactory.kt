package app.paging

import kotlinx.coroutines.launch

internal class TransitHistoryStoreFactory(
    private val number: String
) : Fh.a_2 {

    // Resolved from the component's own scope if it has one, otherwise from the root scope
    private val container: E2.g_2 by lazy(Vh.a_2.a.b()) {
        // Both lookups use the same scope rule as the container, so the repository and the store
        // come from one scope.
        val component: Fh.a_2 = this@TransitHistoryStoreFactory
        (if (component is Fh.b_2) component.z() else component.I().g().d())
            .g(E2.g_2::class, null, null)
    }

    private val repository: g9.a_2 by lazy(Vh.a_2.a.b()) {
        val component: Fh.a_2 = this@TransitHistoryStoreFactory
        (if (component is Fh.b_2) component.z() else component.I().g().d())
            .g(g9.a_2::class, null, null)
    }

    fun createStore(): PagingContract = TransitHistoryStoreImpl()

    private inner class TransitHistoryStoreImpl : PagingContract,
        E2.e_2<PagingContract.PagingCommand, PagingContract.State, Nothing> by container.a(
            name = "TransitHistoryStore",
            initialState = PagingContract.State(),
            bootstrapper = E2.d_2(Unit),
            executorFactory = this@TransitHistoryStoreFactory::TransitHistoryViewModel,
            reducer = HistoryReducer
        )

    private object HistoryReducer : E2.c_2<PagingContract.State, StoreEvent> {
        // Each Finish replaces the entry for its page, so reloading a page overwrites the earlier
        // outcome rather than adding a second one.
        override fun PagingContract.State.a(msg: StoreEvent): PagingContract.State =
            when (msg) {
                is StoreEvent.Finish -> withPages(
                    pages = pages.toMutableMap()
                        .also { it[msg.page] = msg.data },
                )
            }
    }

    private sealed interface StoreEvent {
        data class Finish(val page: Int, val data: PagingContract.PagingOutcome) : StoreEvent
    }

    private inner class TransitHistoryViewModel :
        z6.a_2<PagingContract.PagingCommand, Unit, PagingContract.State, StoreEvent, Nothing>() {

        /**
         * The Unit bootstrapper triggers this once, loading the first page.
         */
        override fun a(action: Unit) {
            e().launch {
                loadPage(page = 0)
            }
        }

        override fun c(intent: PagingContract.PagingCommand) {
            e().launch {
                handleIntent(intent)
            }
        }

        private val pageSize = 20

        private suspend fun loadPage(page: Int) {
            // Pages are zero-based and fixed at 20 rows, so page 3 starts at offset 60.
            val offset = page * pageSize
            val result = repository.fetchHistory(
                number = number,
                offset = offset,
                limit = pageSize
            )
            val data = result.fold(
                onSuccess = { payload: f9.b_2 ->
                    PagingContract.PagingOutcome.Success(
                        isLast = offset >= payload.b(),
                        data = payload.c().mapNotNull { record -> mapRecord(record) },
                    )
                },
                onFailure = { PagingContract.PagingOutcome.Error },
            )
            k(StoreEvent.Finish(page, data))
        }

        /**
         * Records with a type other than "buy" or "spend" map to null and are dropped by
         * mapNotNull, so a page can hold fewer than 20 items.
         */
        private fun mapRecord(record: f9.a_2): PagingContract.Transaction? =
            when (record.d()) {
                "buy" -> PagingContract.Transaction.Buy(
                    date = record.c(),
                    credit = record.e(),
                    balance = record.a(),
                    order = (record.b()[OrderIdKey] as gh.i_2?)?.let { gh.j_2.i(it)?.let { v -> gh.j_2.d(v) } },
                )
                "spend" -> PagingContract.Transaction.Spend(
                    date = record.c(),
                    credit = record.e(),
                    balance = record.a(),
                    route = (record.b()[RouteKey] as gh.i_2?)?.let { gh.j_2.i(it)?.let { v -> gh.j_2.d(v) } },
                    stop = (record.b()[StopKey] as gh.i_2?)?.let { gh.j_2.i(it)?.let { v -> gh.j_2.d(v) } },
                    vehicle = (record.b()[VehicleKey] as gh.i_2?)?.let { gh.j_2.i(it)?.let { v -> gh.j_2.d(v) } },
                )
                else -> null
            }

        private suspend fun handleIntent(intent: PagingContract.PagingCommand) =
            when (intent) {
                PagingContract.PagingCommand.NextPage -> {
                    loadNextPage(h())
                }
            }

        private suspend fun loadNextPage(state: PagingContract.State) {
            // Only the highest page is considered; if nothing has loaded yet, nothing is
            // requested, because page 0 comes from the bootstrapper.
            val entry = state.pages.entries.lastOrNull() ?: return
            // A failed last page blocks further paging, since Error is not a Success and the
            // method returns early.
            val data = entry.value as? PagingContract.PagingOutcome.Success ?: return
            // isLast was computed as offset >= total count, so paging stops once a page starts at
            // or past the total reported by the repository.
            if (data.isLast) {
                return
            }
            loadPage(page = entry.key + 1)
        }
    }

    override fun I(): Eh.a_2 = Fh.a_2.a_3.a(this)
}

private const val RouteKey = "route"
private const val StopKey = "stop"
/**
 * The vehicle field is read from the "direction" key.
 */
private const val VehicleKey = "direction"
private const val OrderIdKey = "orderId"
