/*
 * Builds an MVIKotlin store whose state says which nearby filter is active: a favorites list taken
 * from the page repository, or a custom list taken from the item store. Every dependency is
 * resolved from a Koin scope chosen by mode. newStore wires NearByStoreImpl as the executor and
 * NearByReducer, which copies each Msg.Filter into State.filter. OnResume starts one collection
 * job that follows the favorites flag, and OnPause cancels it. Both paths share the job field and
 * its mutex.
 */
package nearby

import app.api.ApiService
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.compile.NearbyFavoriteStore
import app.data.Route
import app.data.city.CityModule
import app.filter.FilterRepository
import app.pages2.ItemStore
import com.arkivanov.mvikotlin.core.store.Store
import app.registry.FieldRegistry
import app.route5.Schema
import app.route5.loadFiltered
import app.state.CacheStore
import app.state.Reducer
import kotlinx.serialization.KSerializer
import app.sync3.PageRepository
import app.vehicle.CustomType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NearByStoreFactory(private val mode: Int) :
    KoinScopeComponent {
    /**
     * This scope is keyed by mode; the inject() calls below resolve from it, and intents and the
     * collection job are launched in it.
     */
    override val scope: Scope by CityModule.cityFlow(this, mode)

    private val eventBus: ApiService by inject()

    private val store: CacheStore by inject()

    private val locationSource: ItemStore by inject()

    private val filterRepository: FilterRepository by inject()

    private val placesSource: PageRepository by inject()

    private val settings: NearbyFavoriteStore by inject()

    fun newStore(): NearByStore = NearByStoreHolder(
        store.create(
            "NearByFeatureStore",
            initialState = NearByStore.State(),
            executorFactory = {
                NearByStoreImpl()
            },
            reducer = NearByReducer
        )
    )

    /**
     * value is null whenever the active source yields an empty list, which clears the filter in
     * state.
     */
    private sealed interface Msg {
        data class Filter(val value: NearByStore.NearByFilter?) :
            Msg
    }

    private inner class NearByStoreImpl : CoroutineExecutor<NearByStore.Intent2, Nothing, NearByStore.State, Msg, Nothing>() {
        /**
         * updateState and cancelLoad both write job. jobMutex makes them run one at a time, so a
         * pause and a resume can't leave two collectors or an orphaned one.
         */
        private var job: Job? = null
        private val jobMutex = Mutex()

        /**
         * Each intent gets its own coroutine, so handlers may interleave at suspension points.
         */
        override fun executeIntent(intent: NearByStore.Intent2) {
            scope.launch {
                handleIntent(intent)
            }
        }

        private suspend fun handleIntent(intent: NearByStore.Intent2) {
            when (intent) {
                is NearByStore.Intent2.ClearCustomFilter -> {
                    locationSource.resetNearByFilter()
                }

                is NearByStore.Intent2.SelectFavoriteFilter -> {
                    refreshFilters()
                }

                is NearByStore.Intent2.OnPause -> {
                    cancelLoad()
                }

                is NearByStore.Intent2.OnResume -> {
                    updateState()
                }

                is NearByStore.Intent2.SetCustomFilter -> {
                    settings.updateFavorite(false)
                }
            }
        }

        /**
         * Maps each custom list to items and skips repeats by list equality. An empty list becomes
         * null rather than an empty CustomFilter.
         */
        private fun buildFilterFlow() = locationSource.observeNearBy().map {
            fetchPlaces(
                it
            )
        }
            .distinctUntilChanged()
            .map {
                it.takeIf {
                    it.isNotEmpty()
                }?.let {
                    NearByStore.NearByFilter.CustomFilter(
                        it
                    )
                }
            }

        private fun buildSourceFlow() =
            placesSource.pageFlow(mode)
                .transformLatest {
                    emitAll(
                        locationSource.observeByIds(
                            it.map { c -> c.routeId.toLong() }
                        )
                    )
                }
                .map {
                    fetchPlaces(
                        it
                    )
                }
                .distinctUntilChanged()
                .map {
                    it.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        NearByStore.NearByFilter.FavoriteFilter(it)
                    }
                }

        /**
         * Starts one async per route. awaitAll returns results in input order, so each index still
         * matches its route. A failure in one child cancels the others through coroutineScope.
         */
        private suspend fun fetchPlaces(list: List<Route>) = coroutineScope {
            list.mapIndexed { index, it ->
                async {
                    fetchPlace(it, index)
                }
            }.awaitAll()
        }

        /**
         * The type comes from the list position. Only routes at positions 0 to 6 get a type and
         * decoded points. For a list of 9 routes, the routes at positions 7 and 8 get a null type
         * and null points, and their schema is never decoded.
         */
        private suspend fun fetchPlace(it: Route, index: Int): NearByStore.Item {
            val type = toPlaceType(index)
            return NearByStore.Item(
                it.id,
                it.name,
                type,
                type?.let { t ->
                    val fixtureData =
                        eventBus.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, it.schema)
                    // If decoding yields null, the item's points are null.
                    fixtureData?.let { d -> d.loadFiltered(false).points }
                }
            )
        }

        private fun toPlaceType(index: Int) = when (index) {
            0 -> CustomType.CUSTOM_1
            1 -> CustomType.CUSTOM_2
            2 -> CustomType.CUSTOM_3
            3 -> CustomType.CUSTOM_4
            4 -> CustomType.CUSTOM_5
            5 -> CustomType.CUSTOM_6
            6 -> CustomType.CUSTOM_7
            else -> null
        }

        private suspend fun cancelLoad() {
            jobMutex.withLock {
                // cancelAndJoin waits for the collector to finish before job is cleared.
                job?.cancelAndJoin()
                job = null
            }
        }

        private suspend fun refreshFilters() {
            // When favorites is on, this turns it off. Otherwise it fetches the page. A failed
            // fetch (getOrNull is null) changes nothing. An empty page shows the empty-list entry
            // through filterRepository, and a non-empty page turns favorites on.
            if (settings.favorites.value) {
                settings.updateFavorite(false)
            } else {
                placesSource.fetchPage(
                    mode,
                ).getOrNull()?.let {
                    if (it.isEmpty()) {
                        filterRepository.show(
                            FieldRegistry.emptyListEntry(), true
                        )
                    } else {
                        settings.updateFavorite(true)
                    }
                }
            }
        }

        // Restarts collection; switches the filter source whenever the favorites flag changes.
        private suspend fun updateState() {
            jobMutex.withLock {
                // The previous collector is cancelled and joined first, so only one job ever
                // dispatches at a time.
                job?.cancelAndJoin()
                job = settings.favorites
                    .transformLatest {
                        emitAll(
                            if (it) buildSourceFlow() else buildFilterFlow()
                        )
                    }
                    .map { Msg.Filter(it) }
                    .flowOn(Dispatchers.Default)
                    .onEach { dispatch(it) }
                    .flowOn(Dispatchers.Main)
                    .launchIn(scope)
            }
        }
    }

    /**
     * Only the filter field changes; the rest of the state is kept by copy.
     */
    private object NearByReducer :
        Reducer<NearByStore.State, Msg> {
        override fun NearByStore.State.reduce(
            msg: Msg
        ) = copy(
            filter = when(msg) {
                is Msg.Filter -> {
                    msg.value
                }
            }
        )
    }

    /**
     * Forwards every Store member to the created store and adds the NearByStore type.
     */
    private class NearByStoreHolder(
        private val delegate: Store<NearByStore.Intent2, NearByStore.State, Nothing>
    ) : NearByStore, Store<NearByStore.Intent2, NearByStore.State, Nothing> by delegate
}
