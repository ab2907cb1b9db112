/*
 * Builds an MVIKotlin store for a search screen, with every dependency resolved from a Koin scope
 * tied to sourceId. On bootstrap the executor runs four loads in parallel: the route and stop
 * catalog, favourite places, recent ways, and the user's location with its reverse-geocoded
 * address. Each result becomes a SearchMessage, and the reducer copies it into one field of State.
 * Intents change the query, reload favourites, clear recents or toggle the recent section.
 * Changing the query also cancels any earlier remote geocode search. A public top-level helper
 * turns a stop's routes into a multi-line label grouped by transport.
 */
package app.search2

import app.city.CityDataSource
import app.data.FavoritePlace
import app.data.RecentWay
import app.data.Route
import app.data.Stop
import app.data.Transport
import app.color.ColorValue
import app.content.ContentItem
import app.data.city.CityModule
import app.geo.NamedLocation
import app.media.LocationAccess
import app.pages2.BatchPageRepository
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.registry.ConstantRegistry
import app.registry.FieldRegistry
import app.registry.IconMappingKt
import app.registry.Mappers
import app.schedule2.TransportResolver
import app.strings.StringProvider
import app.sync3.PageRepository2
import app.sync3.SyncStore
import app.text.StringResolver
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import text.collation.NaturalOrderComparator

class SearchStoreFactory(private val sourceId: Int) : KoinScopeComponent {

    /**
     * The injected properties below resolve from this scope, so each factory instance gets the
     * dependencies belonging to its sourceId.
     */
    override val scope: Scope by CityModule.cityFlow(this, sourceId)

    private val storeFactory: StoreFactory by inject()
    private val citySettings: CityDataSource by inject()
    private val geocodeService: GeocodeRemote by inject()
    private val locationProvider: LocationAccess by inject()
    private val stringProvider: StringProvider by inject()
    private val stopsRepository: PageRepository by inject()
    private val routesRepository: ItemStore by inject()
    private val transportTypesRepository: BatchPageRepository by inject()
    private val recentRepository: PageRepository2 by inject()
    private val placesRepository: SyncStore by inject()

    /**
     * Each call builds a new store. SimpleBootstrapper(Unit) sends Unit once, which reaches
     * executeAction and starts observeStreams. The label type is Nothing, so the store never emits
     * labels.
     */
    fun create(): SearchContract =
        object : SearchContract, Store<SearchContract.Action, SearchContract.State, Nothing> by storeFactory.create(
            name = "SearchStore",
            initialState = SearchContract.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { SearchActor() },
            reducer = SearchReducer,
        ) {}

    private inner class SearchActor :
        CoroutineExecutor<SearchContract.Action, Unit, SearchContract.State, SearchMessage, Nothing>() {

        /**
         * Holds the most recent remote geocode search so the next query can cancel it. Only
         * changeQuery reads or writes it.
         */
        private var pendingJob: Job? = null

        override fun executeAction(action: Unit) {
            // Inside the executor, scope is CoroutineExecutor's own coroutine scope rather than
            // the Koin scope, so this work is cancelled when the store is disposed.
            scope.launch { observeStreams() }
        }

        override fun executeIntent(intent: SearchContract.Action) {
            // Every intent gets its own coroutine, so several intents can run at once and finish
            // in any order.
            scope.launch { handleIntent(intent) }
        }

        private suspend fun handleIntent(intent: SearchContract.Action) =
            when (intent) {
                is SearchContract.Action.Search -> changeQuery(intent.query)
                // Reloading favourites after a failed read dispatches nothing, so the previous
                // favourites stay in state.
                SearchContract.Action.ResetFavorites -> collectPlaces()
                SearchContract.Action.ClearRecent -> clearRecent()
                // The reducer flips isRecent for this message, so two presses restore the original
                // value.
                SearchContract.Action.PressRecent -> dispatch(SearchMessage.RecentSection)
            }

        /**
         * coroutineScope returns only after all four loads have finished.
         */
        private suspend fun observeStreams() = coroutineScope {
            launch { loadCatalog() }
            launch { collectPlaces() }
            launch { refreshRecent() }
            launch { resolveUserSelection() }
        }

        private suspend fun loadCatalog() = coroutineScope {
            // Each fetch falls back to an empty list on failure, so a failed source yields no
            // items instead of stopping the catalog load.
            val types = async { transportTypesRepository.count().getOrElse { emptyList() } }
            val routes = async { routesRepository.getAll().getOrElse { emptyList() } }
            val stops = async { stopsRepository.count().getOrElse { emptyList() } }
            // Routes are published before stops. Awaiting the same Deferred again returns its
            // stored value without fetching a second time.
            publishRoutes(routes.await(), types.await())
            publishStops(stops.await(), routes.await(), types.await())
        }

        private suspend fun collectPlaces() =
            placesRepository.loadPage(sourceId).getOrNull()?.let { dispatch(SearchMessage.Places(it)) }

        private suspend fun refreshRecent() =
            recentRepository.getPage(sourceId).getOrNull()?.let { dispatch(SearchMessage.Recent(it)) }

        private suspend fun clearRecent() {
            // If removal fails the recent list in state is left unchanged; it is emptied only
            // after a successful removal.
            if (!recentRepository.removePage(sourceId).isSuccess) return
            dispatch(SearchMessage.Recent(emptyList()))
        }

        /**
         * The city name and language narrow the geocode lookup. A failed lookup dispatches
         * nothing, so remote stays as the last Query message left it, which is empty.
         */
        private suspend fun searchPlaces(name: String, cityName: String, language: String) =
            geocodeService.geocode(name, language, cityName)
                .getOrNull()
                ?.let { dispatch(SearchMessage.Remote(it)) }

        private fun compareByLabel(a: Route, b: Route): Int {
            return NaturalOrderComparator.INSTANCE.compare(a.name, b.name)
        }

        private fun Map.Entry<Int, List<Route>>.toRouteItems(types: List<Transport>): List<SearchContract.Route>? {
            // A group whose transport id matches no known type returns null, and publishRoutes
            // drops it.
            val type = types.firstOrNull { it.id == key } ?: return null
            // This type colour is the fallback badge colour when the route's own colour string
            // does not parse.
            val typeColor = TransportResolver.resolveStop(type, null)
            return value.sortedWith { a, b -> compareByLabel(a, b) }.map { route ->
                val (title, subtitle) = route.titles()
                val icon = IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, sourceId, route.id)
                // An icon mapped for the pair (sourceId, route id) replaces the coloured text
                // badge.
                val badge = if (icon == null) {
                    ContentItem.Route(route.name, ColorValue.parse(route.color).getOrNull() ?: typeColor)
                } else {
                    ContentItem.IconContent(icon)
                }
                SearchContract.Route(
                    route.id,
                    badge,
                    route.gps,
                    route.sch,
                    title,
                    subtitle,
                    listOf(type.name, route.name)
                )
            }
        }

        private suspend fun publishRoutes(routes: List<Route>, types: List<Transport>) = coroutineScope {
            // Groups are converted concurrently. awaitAll keeps the groupBy order, which is the
            // order in which each transport id first appears in routes.
            val merged = routes.groupBy { it.transportId }.entries.map { entry ->
                async { entry.toRouteItems(types) }
            }.awaitAll().filterNotNull().flatten()
            dispatch(SearchMessage.Routes(merged))
        }

        private suspend fun publishStops(
            stops: List<Stop>,
            routes: List<Route>,
            types: List<Transport>
        ) = coroutineScope {
            // The result has one item per stop, in the same order as the input; no stop is
            // skipped.
            val results = stops.map { stop ->
                async {
                    stop.toStopItem(routes, types)
                }
            }.awaitAll()
            dispatch(SearchMessage.Stops(results))
        }

        // A stop served by exactly one route shows that route's icon, others the default stop icon.
        private suspend fun Stop.toStopItem(
            routes: List<Route>,
            types: List<Transport>
        ): SearchContract.Stop {
            @Suppress("UNCHECKED_CAST")
            val ids = (this.routes as List<Int>).distinct()
            val icon = if (ids.size == 1) IconMappingKt.iconForCodePair(ConstantRegistry.INSTANCE, sourceId, ids.first()) else null
            return SearchContract.Stop(
                stopId = id,
                name = name,
                image = icon ?: ConstantRegistry.defaultStopIcon,
                location = location,
                description = buildRoutesLabel(routes.filter { ids.contains(it.id) }, types, stringProvider)
            )
        }

        private suspend fun resolveUserSelection() {
            // Without a location nothing is dispatched and no reverse geocoding happens.
            val point = locationProvider.refreshLocation().getOrNull() ?: return
            val location = NamedLocation(point, null)
            // The point is shown at once with no address. A second User message replaces it once
            // the address resolves.
            dispatch(SearchMessage.User(location))
            // If there is no city, or reverse geocoding fails, the location stays without an
            // address.
            val language = citySettings.city.value?.defaultLang ?: return
            val address = geocodeService.geocodeReverse(point, language).getOrNull()?.address ?: return
            dispatch(SearchMessage.User(NamedLocation(point, address)))
        }

        // Only the latest query keeps a running remote search.
        private suspend fun changeQuery(query: String) {
            // The reducer clears remote on Query, so results from the previous query disappear
            // before any new search starts.
            dispatch(SearchMessage.Query(query))
            // Waits until the previous search has finished cancelling before deciding about a new
            // one.
            pendingJob?.cancelAndJoin()
            // Another query waiting on the same job may have resumed first and started its search:
            // cancel that too, so only the newest query keeps a search running.
            pendingJob?.cancel()
            // An empty query starts no search and leaves remote empty.
            if (query.isEmpty()) return
            val city = citySettings.city.value ?: return
            val language = city.defaultLang
            pendingJob = scope.launch { searchPlaces(query, city.name, language) }
        }
    }

    private object SearchReducer : Reducer<SearchContract.State, SearchMessage> {
        override fun SearchContract.State.reduce(msg: SearchMessage): SearchContract.State {
            // Every message replaces exactly one field, except Query, which also empties remote.
            return when (msg) {
                is SearchMessage.User -> copy(user = msg.value)
                is SearchMessage.Routes -> copy(routes = msg.items)
                is SearchMessage.Query -> copy(query = msg.value, remote = emptyList())
                is SearchMessage.Remote -> copy(remote = msg.items)
                is SearchMessage.Stops -> copy(stops = msg.items)
                is SearchMessage.Recent -> copy(recentItems = msg.items)
                SearchMessage.RecentSection -> copy(isRecent = !isRecent)
                is SearchMessage.Places -> copy(favorites = msg.items)
            }
        }
    }

    private sealed interface SearchMessage {

        data class Query(val value: String) : SearchMessage
        data class Places(val items: List<FavoritePlace>) : SearchMessage
        data class Routes(val items: List<SearchContract.Route>) : SearchMessage
        data class Stops(val items: List<SearchContract.Stop>) : SearchMessage
        data class Recent(val items: List<RecentWay>) : SearchMessage
        data class Remote(val items: List<GeocodeRemote.Response>) : SearchMessage
        data class User(val value: NamedLocation) : SearchMessage
        data object RecentSection : SearchMessage
    }

    // The route's two ends, from its description "start - finish"; without a separator no finish.
    private fun Route.titles(): Pair<String, String?> {
        // "Central - Airport" gives ("Central", "Airport"), and "Loop" gives ("Loop", null). "A -
        // B - C" gives ("A", "B"), and the third part is dropped.
        val parts = shortDesc.split(" - ")
        return parts[0] to parts.getOrNull(1)
    }
}

/** A stop's routes as text, by transport: the search's stops and the favourite stops (favoritesimpl) show it. */
suspend fun buildRoutesLabel(routes: List<Route>, types: List<Transport>, stringProvider: StringResolver): String = coroutineScope {
    // Each transport group becomes one line, and lines are joined by newlines. Groups whose
    // transport id matches no type are left out.
    routes.groupBy { it.transportId }.entries.mapNotNull { it.buildLabel(types, stringProvider) }.joinToString("\n")
}

// Builds "<type title>: 1, 2, 3", or a list of full route names when the type has no title.
private fun Map.Entry<Int, List<Route>>.buildLabel(types: List<Transport>, stringProvider: StringResolver): StringBuilder? {
    val type = types.firstOrNull { it.id == key } ?: return null
    // The detected kind selects a title resource. Without a title, each route is shown by its full
    // shortDesc instead of its name.
    val kind = TransportResolver.detectTransportType(type)
    val routes = value.sortedWith { a, b -> compareByName(a, b) }
    val title = Mappers.forTransport(FieldRegistry.INSTANCE, kind)
    val builder = StringBuilder()
    if (title != null) {
        builder.append(stringProvider.getString(title))
        builder.append(": ")
    }
    // Suppose the title resolves to Bus and the sorted route names are 7 and 12. The line then
    // reads "Bus: 7, 12".
    routes.forEachIndexed { index, route ->
        builder.append(if (title == null) route.shortDesc else route.name)
        // Adds a separator between items but not after the last one.
        if (index != routes.lastIndex) {
            builder.append(", ")
        }
    }
    return builder
}

/**
 * Makes the same comparison as compareByLabel, for use by the top-level label builder outside the
 * executor.
 */
private fun compareByName(a: Route, b: Route): Int {
    return NaturalOrderComparator.INSTANCE.compare(a.name, b.name)
}
