/*
 * Builds the place picker's MVIKotlin store. A Search intent records the query, cancels any
 * running geocode and starts a new one; progress and results reach the state only through
 * PlaceReducer. An Insert intent turns the chosen point into a FavoritePlace, saves it or replaces
 * it in SyncStore, and publishes Finish only on success. Every service is injected from the city's
 * Koin scope.
 */
package app.feature.place

import app.city.CityDataSource
import app.data.FavoritePlace
import app.data.city.CityModule
import app.geo.NamedLocation
import app.geo.PlaceKind
import app.model.id.FavoritePlaceId
import app.sync3.SyncStore
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Builds the place picker's store for a city: the typed query is geocoded in the city, and the
 * point chosen (a found address or a point on the map) is saved as the favourite place of [type]
 * under [name]; [favoriteId] is the favourite being edited, null for a new one.
 */
class PlaceStoreFactory(
    private val cityId: Int,
    private val type: PlaceKind,
    private val name: String?,
    private val favoriteId: String?,
) : KoinScopeComponent {

    /** The form the planner's Java calls, with the marker of a constructor taking an id value. */
    @Suppress("UNUSED_PARAMETER")
    constructor(cityId: Int, type: PlaceKind, name: String?, favoriteId: String?, marker: Any?) :
        this(cityId, type, name, favoriteId)

    /**
     * Lazy: the city scope opens on first use, which is the first read of an injected service.
     */
    override val scope: Scope by CityModule.cityFlow(this, cityId)

    /**
     * These resolve from the city scope on first access, not when the factory is constructed.
     */
    private val storeFactory: StoreFactory by inject()
    private val citySettings: CityDataSource by inject()
    private val geocodeService: GeocodeRemote by inject()
    private val placesRepository: SyncStore by inject()

    /**
     * Each call builds a fresh store with its own executor, starting from the given name, an empty
     * query, no progress and no results.
     */
    fun create(): PlaceStore =
        object : PlaceStore, Store<PlaceStore.Intent2, PlaceStore.State, PlaceStore.Event> by storeFactory.create(
            name = "PlaceStore",
            initialState = PlaceStore.State(name, "", false, emptyList<GeocodeRemote.Response>()),
            executorFactory = { PlaceExecutor() },
            reducer = PlaceReducer,
        ) {}

    /**
     * Declared inner so it can read cityId, type, favoriteId and the factory's injected services.
     */
    private inner class PlaceExecutor :
        CoroutineExecutor<PlaceStore.Intent2, Nothing, PlaceStore.State, PlaceMessage, PlaceStore.Event>() {

        /**
         * The geocode currently running, if any; it is cancelled before each new query.
         */
        private var searchJob: Job? = null

        override fun executeIntent(intent: PlaceStore.Intent2) {
            when (intent) {
                is PlaceStore.Intent2.Search -> search(intent.query)
                is PlaceStore.Intent2.Rename -> dispatch(PlaceMessage.Name(intent.name))
                is PlaceStore.Intent2.Insert -> scope.launch { insert(intent.point) }
            }
        }

        // Only the latest query keeps a running search, so an older result never replaces a newer one.
        private fun search(query: String) {
            // Recording the query also clears the old results and progress in the reducer, so an
            // empty query leaves an empty list.
            dispatch(PlaceMessage.Query(query))
            searchJob?.cancel()
            // The previous job is already cancelled at this point, so no late result can refill
            // the list after the query is cleared.
            if (query.isEmpty()) return
            // With no current city the query stays in the state, but nothing is searched.
            val city = citySettings.city.value ?: return
            // scope here is the executor's coroutine scope, which shadows the factory's Koin
            // scope, so the search ends when the store is disposed.
            searchJob = scope.launch { loadPlaces(query, city.name, city.defaultLang) }
        }

        private suspend fun loadPlaces(query: String, cityName: String, language: String) {
            // Progress goes on before the request; the Remote message turns it off again.
            dispatch(PlaceMessage.Progress(true))
            // A failed geocode becomes null here and then an empty list, not an error state.
            val found = geocodeService.geocode(query, language, cityName).getOrNull()
            dispatch(PlaceMessage.Remote(found.orEmpty()))
        }

        // A new place gets the id of its kind (one home and one work per city); an edited one keeps its id.
        private suspend fun insert(point: NamedLocation) {
            val id = favoriteId ?: FavoritePlaceId.create(cityId, point.location, type)
            // The name typed in the picker wins; otherwise the point's own name is used, or an
            // empty string if it has none.
            val place = FavoritePlace(id, cityId, point.location, state().name ?: point.name.orEmpty(), null, null)
            // A new favourite is inserted, while an edited one is replaced under its old id.
            val saved = if (favoriteId == null) placesRepository.saveRecord(place) else placesRepository.replaceEntry(favoriteId, place)
            // On failure nothing is published and the state is left as it was.
            if (saved.isSuccess) publish(PlaceStore.Event.Finish(place))
        }
    }

    /**
     * Pure transitions: Query and Remote both turn progress off, and only Query drops the old
     * results.
     */
    private object PlaceReducer : Reducer<PlaceStore.State, PlaceMessage> {
        override fun PlaceStore.State.reduce(msg: PlaceMessage): PlaceStore.State = when (msg) {
            is PlaceMessage.Query -> copy(name, msg.value, false, emptyList<GeocodeRemote.Response>())
            is PlaceMessage.Progress -> copy(name, query, msg.value, remote)
            is PlaceMessage.Remote -> copy(name, query, false, msg.items)
            is PlaceMessage.Name -> copy(msg.value, query, isProgress, remote)
        }
    }

    /**
     * Messages sent from the executor to the reducer; they never leave the store.
     */
    private sealed interface PlaceMessage {
        data class Query(val value: String) : PlaceMessage
        data class Progress(val value: Boolean) : PlaceMessage
        data class Remote(val items: List<GeocodeRemote.Response>) : PlaceMessage
        data class Name(val value: String) : PlaceMessage
    }
}
