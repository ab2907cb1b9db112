/*
 * On bootstrap the Executor follows the transport and route tables as pages, follows the city's
 * time zone and starts a refresh; intents then set the query, reorder the pages or refresh again.
 * Every change reaches the state as a Message that StateReducer writes into one field of
 * RouteState. All coroutines run in [scope], so they stop with it. The query is only stored here;
 * RouteListComponentRef filters by it.
 */
package app.routelist

import app.city.CityDataSource
import app.color.ColorValue
import app.content.ContentItem
import app.data.Route
import app.data.Transport
import app.data.city.CityModule
import app.pages2.AppDatabase
import app.routelist.TransitState.PageAction
import app.routelist.TransitState.PageState
import app.routelist.TransitState.RouteState
import app.schedule2.StopTimeConverter
import app.schedule2.WeekDayUtils
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import city.ForecastRepository
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import store.Cancellation
import store.ResultStore

/**
 * Builds the route list's store (TransitState) of the city [cityId]: the city's routes on one
 * page per transport type, in the order the user gave the transport types, the search query,
 * and the state of a refresh of the city's data.
 */
class RouteListStoreFactory(cityId: Int) : KoinScopeComponent {
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val cityData: CityDataSource by inject()
    private val cityRepository: ForecastRepository by inject()

    /**
     * Each call builds a new store. SimpleBootstrapper(Unit) makes executeAction run once when the
     * store starts; until then the state has an empty query, no time zone, loading content and an
     * idle refresh.
     */
    fun createStore(): TransitState =
        object : TransitState, Store<PageAction, RouteState, Any> by storeFactory.create<PageAction, Unit, Message, RouteState, Any>(
            name = "RouteListStore",
            initialState = RouteState("", null, PageState.LoadingState.INSTANCE, ResultStore.Result.Idle.INSTANCE),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = StateReducer,
        ) {}

    private sealed interface Message {
        data class Content(val value: PageState) : Message
        data class Query(val value: String?) : Message
        data class Zone(val value: TimeZone?) : Message
        data class Remote(val value: ResultStore.Result) : Message
    }

    private inner class Executor : CoroutineExecutor<PageAction, Unit, RouteState, Message, Any>() {
        override fun executeAction(action: Unit) {
            // A change to either table rebuilds all pages. The cast lets catch emit ErrorState
            // into the same flow, and a failure becomes the last content this flow gives.
            combine(
                database.transportQueries.list().asFlow().mapToList(Dispatchers.IO),
                database.routeQueries.selectAll().asFlow().mapToList(Dispatchers.IO),
            ) { transports, routes -> PageState.SuccessState(pagesOf(transports, routes)) as PageState }
                .catch { emit(PageState.ErrorState(it)) }
                .onEach { dispatch(Message.Content(it)) }
                .launchIn(scope)
            // No city gives a null zone, and the pages then read today in the system default zone.
            cityData.city.onEach { city -> dispatch(Message.Zone(city?.let { StopTimeConverter.toStopTime(it) })) }
                .launchIn(scope)
            // The list opens on the city's data as the server has it now.
            update()
        }

        override fun executeIntent(intent: PageAction) {
            when (intent) {
                is PageAction.SearchAction -> dispatch(Message.Query(intent.query))
                is PageAction.ReorderAction -> reorder(intent.fromIndex, intent.toIndex)
                is PageAction.UpdateAction -> update()
            }
        }

        // The moved transport type takes its new place; every type keeps its place as its user index.
        private fun reorder(from: Int, to: Int) {
            // Reordering is ignored until the pages have loaded, and it does not change the state
            // here: the new user indices make the transport query emit again, and pagesOf sorts by
            // them.
            val pages = ((state().content as? PageState.SuccessState)?.pages ?: return).toMutableList()
            if (from !in pages.indices || to !in pages.indices) return
            // The target index counts in the list after the removal: pages A, B, C with from 0 and
            // to 2 give B, C, A.
            pages.add(to, pages.removeAt(from))
            scope.launch {
                withContext(Dispatchers.IO) {
                    // All indices are written in one transaction, so the query sees the whole new
                    // order rather than a half-moved one.
                    database.transportQueries.transaction {
                        pages.forEachIndexed { index, page -> database.transportQueries.updateUserIndex(index, page.transportId) }
                    }
                }
            }
        }

        // Loads the city's data again; data that is already up to date counts as a success.
        private fun update() {
            dispatch(Message.Remote(ResultStore.Result.Progress.INSTANCE))
            scope.launch {
                val result = runCatching { cityRepository.getForecast() }
                // An exception of type Cancellation counts as no failure and ends in Success; any
                // other exception ends in Failure with its message, which may be null.
                val failure = result.exceptionOrNull()?.takeIf { it !is Cancellation }
                dispatch(Message.Remote(if (failure == null) ResultStore.Result.Success.INSTANCE else ResultStore.Result.Failure(failure.message)))
            }
        }
    }

    /**
     * Transports are ordered by userIndex, and a transport with no routes gets no page. For
     * example, tram at index 0 and bus at index 1, with routes only for the bus, give a single bus
     * page.
     */
    private fun pagesOf(transports: List<Transport>, routes: List<Route>): List<TransitState.TransportPage> {
        val byTransport = routes.groupBy { it.transportId }
        return transports.sortedBy { it.userIndex }.mapNotNull { transport ->
            val items = byTransport[transport.id]?.map { it.toItem() } ?: return@mapNotNull null
            TransitState.TransportPage(transport.id, transport.name, items)
        }
    }

    // A route's description names its two ends, "Start - Finish"; one without a dash names no finish.
    private fun Route.toItem(): TransitState.RouteItem {
        // limit = 2 keeps any further dashes in the finish: "A - B - C" gives start "A" and finish
        // "B - C".
        val ends = shortDesc.split(" - ", limit = 2)
        return TransitState.RouteItem(
            id,
            ContentItem.Route(name, ColorValue.of(color)),
            name,
            gps,
            sch,
            ends[0],
            ends.getOrNull(1),
            disabled,
            WeekDayUtils.daysFromMask(days),
        )
    }

    private object StateReducer : Reducer<RouteState, Message> {
        /**
         * copy takes its arguments by position (query, timeZone, content, remote), so each message
         * replaces only its own field and keeps the rest.
         */
        override fun RouteState.reduce(msg: Message): RouteState = when (msg) {
            is Message.Content -> copy(query, timeZone, msg.value, remote)
            is Message.Query -> copy(msg.value, timeZone, content, remote)
            is Message.Zone -> copy(query, msg.value, content, remote)
            is Message.Remote -> copy(query, timeZone, content, msg.value)
        }
    }
}
