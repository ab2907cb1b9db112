/*
 * Builds a store whose state holds a selected direction and its list of arrival items. Intents are
 * handled on the route scope. Start runs a pipeline that watches the contract's state, the loading
 * flag and the selected direction, then either fetches arrivals on a timer or emits Clear. Stop
 * dispatches Clear and cancels that pipeline. SelectDirection and SetLoading only feed the two
 * flows the pipeline reads, so they work whether sent before or after Start.
 */
package app.route.store

import Cg.Duration.Companion.seconds
import E2.Reducer
import E2.Store
import E2.StoreFactory
import Eg.Dispatchers
import Eg.Job
import Eg.cancelAndJoin
import Eg.launch
import Fh.KoinScopeComponent
import Fh.inject
import H2.stateFlow
import Hg.Flow
import Hg.MutableStateFlow
import Hg.asStateFlow
import Hg.combine
import Hg.distinctUntilChanged
import Hg.flatMapLatest
import Hg.flowOf
import Hg.flowOn
import Hg.launchIn
import Hg.map
import Hg.onEach
import Rh.Scope
import S4.tickerFlow
import U4.routeScope
import V4.Timing
import app.di5.ScheduleContract
import app.callback.ActionProcessor

class RouteRemoteFeature(
    private val routeId: Int,
    private val capacity: Int,
    private val store: ScheduleContract,
) : KoinScopeComponent {

    /**
     * The scope is obtained from routeScope with routeId, and both the injected dependencies and
     * the coroutines launched by the processor go through it.
     */
    override val scope: Scope by routeScope(routeId)

    private val routeStore: StoreFactory by inject()
    private val pageRepository: RouteRemote by inject()

    /**
     * Each call creates a separate store with its own processor and a fresh initial state.
     */
    fun createStore(): RouteIntentDispatcher =
        object : RouteIntentDispatcher,
            Store<RouteIntentDispatcher.Intent, RouteIntentDispatcher.RouteState, Nothing> by routeStore.create(
                name = "RouteRemoteStore",
                initialState = RouteIntentDispatcher.RouteState(),
                executorFactory = ::RouteActionProcessor,
                reducer = RouteStateReducer,
            ) {}

    private inner class RouteActionProcessor :
        ActionProcessor<RouteIntentDispatcher.Intent, Nothing, RouteIntentDispatcher.RouteState, RouteIntent, Nothing>() {
        /**
         * Holds the one running pipeline, so a repeated Start replaces it rather than adding a
         * second pipeline.
         */
        private var job: Job? = null
        /**
         * Being state flows, loading and selection hand the pipeline their latest value on
         * collection, and they skip re-emitting an equal value.
         */
        private val loading = MutableStateFlow(false)
        private val selection = MutableStateFlow<Int?>(null)

        /**
         * Handling is launched as a coroutine, so this returns before the intent takes effect.
         */
        override fun executeIntent(intent: RouteIntentDispatcher.Intent) {
            scope.launch {
                when (intent) {
                    RouteIntentDispatcher.Intent.Stop -> clearRoutes()
                    RouteIntentDispatcher.Intent.Start -> loadRoutes()
                    is RouteIntentDispatcher.Intent.SelectDirection -> selection.emit(intent.direction)
                    is RouteIntentDispatcher.Intent.SetLoading -> loading.emit(intent.loading)
                }
            }
        }

        // Pages are only requested while the remote mode is active, loading is on and a direction is selected.
        private suspend fun loadRoutes() {
            // The previous pipeline is cancelled and awaited before the new one is assigned, so
            // two pipelines never dispatch at once.
            job?.cancelAndJoin()
            // Each flatMapLatest cancels the inner flow started for the previous value. Turning
            // remote off, turning loading off or clearing the selection therefore stops the ticker
            // and any pending request.
            job = store.stateFlow
                .map { it.remote?.active ?: false }
                .flatMapLatest { if (it) loading else flowOf(false) }
                .flatMapLatest { if (it) selection.asStateFlow() else flowOf(null) }
                .flatMapLatest { page ->
                    when (page) {
                        // A null direction emits one Clear, which resets the state.
                        null -> flowOf(RouteIntent.Clear)
                        else -> buildPageFlow(page)
                    }
                }
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        /**
         * State is cleared first, then the pipeline is stopped. Setting job to null makes a later
         * Stop skip the cancellation.
         */
        private suspend fun clearRoutes() {
            dispatchAndAwait(RouteIntent.Clear)
            job?.cancelAndJoin()
            job = null
        }

        // Reloads the arrivals every 30 seconds and whenever the city name changes.
        private fun buildPageFlow(page: Int): Flow<RouteIntent> =
            combine(
                tickerFlow(30.seconds),
                store.stateFlow.map { it.city?.name }.distinctUntilChanged(),
            ) { _, cityName ->
                pageRepository.getArrivals(cityName, capacity, page)
            }
                .map { it.getOrDefault(emptyList()) }
                .map(::toItems)
                .map { request -> RouteIntent.Update(page, request) }

        // Only the first arrival of each stop carries the stop details.
        private fun toItems(list: List<RouteRemote.Arrival>): List<RouteIntentDispatcher.Item> {
            // The first arrival per stopId is kept. For example, A(stop 1), B(stop 1) and C(stop
            // 2) yield [A, C], so A and C get details and B gets null.
            val unique = list.distinctBy(RouteRemote.Arrival::stopId)

            return list.map { item ->
                RouteIntentDispatcher.Item(
                    name = item.bortNumber,
                    time = Timing.Remote(item.time3),
                    detail = item.takeIf(unique::contains)?.let {
                        // Each flag is true only when its field equals 1, and any other value
                        // gives false.
                        RouteIntentDispatcher.Detail(
                            stopName = it.stopId,
                            isDynamic = it.handicapped == 1,
                            hasWifi = it.wifi == 1,
                        )
                    },
                )
            }
        }
    }

    private sealed interface RouteIntent {
        data object Clear : RouteIntent

        data class Update(val direction: Int, val items: List<RouteIntentDispatcher.Item>) : RouteIntent
    }

    private object RouteStateReducer : Reducer<RouteIntentDispatcher.RouteState, RouteIntent> {
        override fun RouteIntentDispatcher.RouteState.reduce(msg: RouteIntent): RouteIntentDispatcher.RouteState =
            when (msg) {
                // Clear nulls both fields and Update sets both, so items always sit next to the
                // direction they were loaded for.
                RouteIntent.Clear -> copy(direction = null, items = null)
                is RouteIntent.Update -> copy(direction = msg.direction, items = msg.items)
            }
    }
}
