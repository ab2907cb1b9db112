/*
 * Builds an MVIKotlin store that polls a route's live arrivals for one direction while the screen
 * wants them. Intents only write three state flows. The single bootstrap action combines those
 * flows into a selected direction, and while that direction is non-null it fetches from the remote
 * on a ticker and on each city change, publishing every result as the whole new state. The city's
 * Koin scope supplies the store factory and the remote, and the RouteStore supplies the city key
 * that requests need.
 */
package favorite

import app.data.city.CityModule
import app.flow.tickerFlow
import app.route.store.RouteRemote
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import route.RouteStore

/** Makes the store of the live arrivals of the route [routeId] of the city [cityId]. */
class FavoriteStoreHolder(
    cityId: Int,
    private val routeId: Int,
    private val routeStore: RouteStore,
) : KoinScopeComponent {
    /**
     * The by inject() fields below are resolved lazily from this city scope on their first read.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    private val storeFactory: StoreFactory by inject()
    private val remote: RouteRemote by inject()

    /**
     * Each call builds a new store. The anonymous object only gives the factory's store the
     * FavoriteStore type, and the reducer returns the message unchanged, so every dispatched State
     * replaces the old one whole.
     */
    fun createStore(): FavoriteStore =
        object : FavoriteStore, Store<FavoriteStore.Intent, FavoriteStore.State, Nothing> by storeFactory.create(
            name = "RouteArrivalsStore",
            initialState = FavoriteStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<FavoriteStore.State, FavoriteStore.State> { it },
        ) {}

    /**
     * flatMapLatest below is marked experimental, hence the opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private inner class Executor : CoroutineExecutor<FavoriteStore.Intent, Unit, FavoriteStore.State, FavoriteStore.State, Nothing>() {
        /**
         * The flags start as paused, collapsed and summary page. Nothing is fetched until Resume,
         * Path(true) and a non-null SelectDirection have all arrived, in any order.
         */
        private val resumed = MutableStateFlow(false)
        private val expanded = MutableStateFlow(false)
        private val direction = MutableStateFlow<Int?>(null)

        /**
         * Intents only set the flags, and the flow built in executeAction reacts to each change.
         */
        override fun executeIntent(intent: FavoriteStore.Intent) {
            when (intent) {
                is FavoriteStore.Intent.Path -> expanded.value = intent.enabled
                FavoriteStore.Intent.Resume -> resumed.value = true
                FavoriteStore.Intent.Pause -> resumed.value = false
                is FavoriteStore.Intent.SelectDirection -> direction.value = intent.direction
            }
        }

        /**
         * Runs once, for the bootstrapper's single Unit action. distinctUntilChanged keeps an
         * unchanged result from restarting the polling, and flatMapLatest cancels the running
         * polling when the result changes. Example: resumed, expanded and direction 1 give 1, and
         * polling starts. Pause gives null, so an empty State is dispatched and polling stops.
         * Resume gives 1 again, and polling restarts. The flow lives in the executor's coroutine
         * scope.
         */
        override fun executeAction(action: Unit) {
            // Asked again every 30 s and when the city changes; cleared while not wanted.
            combine(resumed, expanded, direction) { resumed, expanded, direction -> direction.takeIf { resumed && expanded } }
                .distinctUntilChanged()
                .flatMapLatest { selected ->
                    if (selected == null) {
                        // State() has null items, unlike any fetch result, which is always a list.
                        flowOf(FavoriteStore.State())
                    } else {
                        // The ticker's value is ignored: each tick or change of the city's key
                        // emits the current key, and combine waits until both sources have emitted
                        // once. With no city key, items is an empty list and nothing is requested.
                        combine(tickerFlow(30.seconds), routeStore.states.map { it.city?.key }.distinctUntilChanged()) { _, key -> key }
                            .map { key -> FavoriteStore.State(selected, key?.let { arrivals(it, selected) }.orEmpty()) }
                    }
                }
                .onEach { dispatch(it) }
                .launchIn(scope)
        }

        /**
         * A failed fetch gives an empty list. The server's order of arrivals is kept.
         */
        private suspend fun arrivals(cityKey: String, direction: Int): List<FavoriteStore.Arrival> =
            remote.fetchArrivals(cityKey, routeId, direction).getOrDefault(emptyList()).map {
                // handicapped is true only when the server's value is exactly 1.
                FavoriteStore.Arrival(it.stopId, it.time, it.bortNumber, it.handicapped == 1)
            }
    }
}
