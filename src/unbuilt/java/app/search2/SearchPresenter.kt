package app.search2

import assets.Images
import assets.Strings
import assets.routeIcon
import assets.transportTitle
import badge.Badge
import catalog.RoutesRepository
import catalog.StopsRepository
import catalog.TransportTypesRepository
import app.state.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import di.scopeFor
import geo.UserLocation
import geocoding.Geocoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import location.LocationProvider
import mappers.badgeColor
import mappers.customColor
import mappers.kind
import mappers.titles
import model.Place
import model.Route
import model.Stop
import model.TransportType
import mvi.SuspendExecutor
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import settings.CitySettings
import storage.PlacesRepository
import storage.RecentRepository
import strings.StringProvider
import text.NaturalComparator

class SearchPresenter(private val sourceId: Int) : KoinScopeComponent {

    override val scope: Scope by scopeFor(sourceId)

    private val storeFactory: StoreFactory by inject()
    private val citySettings: CitySettings by inject()
    private val geocodeService: Geocoder by inject()
    private val locationProvider: LocationProvider by inject()
    private val stringProvider: StringProvider by inject()
    private val stopsRepository: StopsRepository by inject()
    private val routesRepository: RoutesRepository by inject()
    private val transportTypesRepository: TransportTypesRepository by inject()
    private val recentRepository: RecentRepository by inject()
    private val placesRepository: PlacesRepository by inject()

    fun create(): SearchStore =
        object : SearchStore, Store<SearchStore.Intent, SearchStore.State, Nothing> by storeFactory.create(
            initialState = SearchStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { SearchActor() },
            reducer = SearchReducer,
        ) {}

    private inner class SearchActor :
        SuspendExecutor<SearchStore.Intent, Unit, SearchStore.State, SearchMessage, Nothing>() {

        private var pendingJob: Job? = null

        override fun executeAction(action: Unit) {
            // Bootstrapper sends a single Unit action, so these streams start once per store.
            scope.launch { observeStreams() }
        }

        override fun executeIntent(intent: SearchStore.Intent) {
            // Each intent runs in its own coroutine, so intents can complete out of order.
            scope.launch { handleIntent(intent) }
        }

        private suspend fun handleIntent(intent: SearchStore.Intent) =
            when (intent) {
                is SearchStore.Intent.ChangeQuery -> changeQuery(intent.query)
                is SearchStore.Intent.LoadPlaces -> collectPlaces()
                SearchStore.Intent.ClearRecent -> clearRecent()
                SearchStore.Intent.ToggleRecent -> dispatchMessage(SearchMessage.RecentSection)
            }

        /**
         * The four loads run independently; a failure of one returns early without affecting the
         * others.
         */
        private suspend fun observeStreams() = coroutineScope {
            launch { loadCatalog() }
            launch { collectPlaces() }
            launch { refreshRecent() }
            launch { resolveUserSelection() }
        }

        private suspend fun loadCatalog() = coroutineScope {
            val types = async { transportTypesRepository.getTypes(sourceId) }
            val routes = async { routesRepository.getRoutes(sourceId) }
            val stops = async { stopsRepository.getStops(sourceId) }
            // Routes are published before stops are awaited, so the route list can appear while
            // stops are still loading. Awaiting the same Deferred again returns the cached value
            // without refetching.
            publishRoutes(routes.await(), types.await())
            // Stops need routes and types to build each stop's route label and icon.
            publishStops(stops.await(), routes.await(), types.await())
        }

        private suspend fun collectPlaces() =
            placesRepository.getPlaces(sourceId).getOrNull()?.let { dispatchMessage(SearchMessage.Places(it)) }

        private suspend fun refreshRecent() =
            recentRepository.getRecent(sourceId).getOrNull()?.let { dispatchMessage(SearchMessage.Recent(it)) }

        private suspend fun clearRecent() {
            // On failure the stored recent list is left as is and state is not changed.
            if (!recentRepository.clear(sourceId).isSuccess) return
            dispatchMessage(SearchMessage.Recent(emptyList()))
        }

        private suspend fun searchPlaces(name: String, cityName: String, language: String) =
            geocodeService.geocode(name, language, cityName)
                .getOrNull()
                ?.let { dispatchMessage(SearchMessage.Remote(it)) }

        private fun compareByLabel(a: Route, b: Route): Int {
            return NaturalComparator.compare(a.number, b.number)
        }

        private fun compareByName(a: Route, b: Route): Int {
            return NaturalComparator.compare(a.number, b.number)
        }

        private fun Map.Entry<Int, List<Route>>.toRouteItems(types: List<TransportType>): List<SearchStore.RouteItem>? {
            // A group whose typeId matches no known transport type is dropped, as is its label in
            // buildLabel.
            val type = types.firstOrNull { it.id == key } ?: return null
            val typeColor = type.badgeColor()
            return value.sortedWith { a, b -> compareByLabel(a, b) }.map { route ->
                val (title, subtitle) = route.titles()
                val icon = Images.routeIcon(sourceId, route.id)
                // A route icon, when one exists, replaces the text badge; otherwise the route's
                // own color wins over the type color.
                val badge = if (icon == null) {
                    Badge.Text(route.number, route.customColor() ?: typeColor)
                } else {
                    Badge.Image(icon)
                }
                SearchStore.RouteItem(
                    route.id,
                    badge,
                    route.description,
                    route.schedule,
                    title,
                    subtitle,
                    listOf(type.name, route.number)
                )
            }
        }

        // Builds "<type title>: 1, 2, 3", or a list of full route names when the type has no title.
        private fun Map.Entry<Int, List<Route>>.buildLabel(types: List<TransportType>): StringBuilder? {
            val type = types.firstOrNull { it.id == key } ?: return null
            val kind = type.kind()
            val routes = value.sortedWith { a, b -> compareByName(a, b) }
            val title = Strings.transportTitle(kind)
            val builder = StringBuilder()
            if (title != null) {
                builder.append(stringProvider.getString(title))
                builder.append(": ")
            }
            routes.forEachIndexed { index, route ->
                builder.append(if (title == null) route.name else route.number)
                if (index != routes.lastIndex) {
                    builder.append(", ")
                }
            }
            return builder
        }

        private suspend fun buildRoutesLabel(routes: List<Route>, types: List<TransportType>): String = coroutineScope {
            // One line per transport type present among the routes; no routes gives an empty
            // string.
            routes.groupBy { it.typeId }.entries.mapNotNull { it.buildLabel(types) }.joinToString("\n")
        }

        private suspend fun publishRoutes(routes: List<Route>, types: List<TransportType>) = coroutineScope {
            // Groups are converted concurrently; awaitAll keeps group order, and the result is
            // flattened into one list.
            val merged = routes.groupBy { it.typeId }.entries.map { entry ->
                async { entry.toRouteItems(types) }
            }.awaitAll().filterNotNull().flatten()
            dispatchMessage(SearchMessage.Routes(merged))
        }

        private suspend fun publishStops(
            stops: List<Stop>,
            routes: List<Route>,
            types: List<TransportType>
        ) = coroutineScope {
            // Each stop's item is built concurrently; awaitAll keeps the stop order of the input
            // list.
            val results = stops.map { stop ->
                async {
                    stop.toStopItem(routes, types)
                }
            }.awaitAll()
            dispatchMessage(SearchMessage.Stops(results))
        }

        // A stop served by exactly one route shows that route's icon, others the default stop icon.
        private suspend fun Stop.toStopItem(
            routes: List<Route>,
            types: List<TransportType>
        ): SearchStore.StopItem {
            // Duplicate route ids on a stop are collapsed, so two entries for the same route still
            // count as one route.
            val ids = routeIds.distinct()
            val icon = if (ids.size == 1) Images.routeIcon(sourceId, ids.first()) else null
            return SearchStore.StopItem(
                id = id,
                name = name,
                icon = icon ?: Images.defaultStopIcon,
                location = location,
                routes = buildRoutesLabel(routes.filter { ids.contains(it.id) }, types)
            )
        }

        private suspend fun resolveUserSelection() {
            val point = locationProvider.getLocation().getOrNull() ?: return
            // The location is dispatched once without an address so the UI can show it at once,
            // then again with the reverse-geocoded address if that succeeds.
            val location = UserLocation(point, null)
            dispatchMessage(SearchMessage.User(location))
            // Without a language or a geocoding result the user location stays without an address;
            // failures are silent.
            val language = citySettings.getLanguage() ?: return
            val address = geocodeService.geocodeReverse(point, language).getOrNull()?.address ?: return
            dispatchMessage(SearchMessage.User(location.copy(address = address)))
        }

        // Only the latest query keeps a running remote search.
        private suspend fun changeQuery(query: String) {
            dispatchMessage(SearchMessage.Query(query))
            // Cancel and wait for the previous remote search before starting another, so an older
            // geocode result cannot dispatch Remote after a newer query. Query is dispatched
            // first, which already clears remote results in the reducer.
            pendingJob?.cancelAndJoin()
            // An empty query only clears state; no remote search is started and any earlier one is
            // already cancelled.
            if (query.isEmpty()) return
            val city = citySettings.currentCity.value ?: return
            val language = citySettings.getLanguage() ?: return
            // Kept in pendingJob so the next changeQuery can cancel it; returning early above
            // leaves pendingJob pointing at the finished or cancelled job.
            pendingJob = scope.launch { searchPlaces(query, city.name, language) }
        }
    }

    private object SearchReducer : Reducer<SearchStore.State, SearchMessage> {
        override fun SearchStore.State.reduce(msg: SearchMessage): SearchStore.State {
            return when (msg) {
                is SearchMessage.User -> copy(user = msg.value)
                is SearchMessage.Routes -> copy(routes = msg.items)
                is SearchMessage.Query -> copy(query = msg.value, remote = emptyList())
                is SearchMessage.Remote -> copy(remote = msg.items)
                is SearchMessage.Stops -> copy(stops = msg.items)
                is SearchMessage.Recent -> copy(recent = msg.items)
                // Each ToggleRecent flips the expanded flag; two toggles restore the original
                // state.
                SearchMessage.RecentSection -> copy(isRecentExpanded = !isRecentExpanded)
                is SearchMessage.Places -> copy(places = msg.items)
            }
        }
    }

    private sealed interface SearchMessage {

        data class Query(val value: String) : SearchMessage
        data class Places(val items: List<Place>) : SearchMessage
        data class Routes(val items: List<SearchStore.RouteItem>) : SearchMessage
        data class Stops(val items: List<SearchStore.StopItem>) : SearchMessage
        data class Recent(val items: List<Place>) : SearchMessage
        data class Remote(val items: List<Place>) : SearchMessage
        data class User(val value: UserLocation) : SearchMessage
        data object RecentSection : SearchMessage
    }
}
