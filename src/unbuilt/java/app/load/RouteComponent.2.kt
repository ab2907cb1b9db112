package app.load

import app.analytics.Analytics
import app.camera.CameraTarget
import app.di.mapScope
import app.directions.RouteApi
import app.draft.RoutePointStorage
import app.entity.FavoriteRoute
import app.entity.HistoryRoute
import app.events.AnalyticsEvents
import app.format.DistanceFormatter
import app.format.DurationFormatter
import app.format.TimeFormatter
import app.map.camera.Bounds
import app.geo.Place
import app.geo.Point
import app.geocoding.ReverseGeocoder
import app.location.LocationProvider
import city.map.MapCommand
import city.map.MapController
import app.mapping.RouteItemMapper
import app.mvi.BaseViewModel
import app.region.RegionRepository
import app.resources.ResourceProvider
import app.route.RouteId
import app.storage.FavoriteRoutes
import app.storage.RouteHistory
import app.time.SystemTime
import app.state.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RouteComponent(private val mapId: Int) : KoinScopeComponent {

    inner class CompileStoreWrapper : RouteStore,
        Store<RouteStore.Intent, RouteStore.State, RouteStore.Label> by navigator.create(
            initialState = RouteStore.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { RouteViewModel() },
            reducer = RouteReducer,
        )

    override val scope: Scope by mapScope(mapId)

    private sealed interface RouteMsg {
        data class Start(val value: Place?) : RouteMsg
        data class Finish(val value: Place?) : RouteMsg
        data class SelectRoute(val id: String, val routeId: Int) : RouteMsg
        data class Search(val value: RouteStore.SearchResult?) : RouteMsg
        data class Select(val id: String) : RouteMsg
        data class Set(val start: Place?, val finish: Place?) : RouteMsg
        data object Deselect : RouteMsg
        data class Favorite(val value: Boolean) : RouteMsg
    }

    /**
     * Each call builds a new store with its own executor, initial state and bootstrap load.
     */
    fun createSession(): RouteStore = CompileStoreWrapper()

    private inner class RouteViewModel :
        BaseViewModel<RouteStore.Intent, Unit, RouteStore.State, RouteMsg, RouteStore.Label>() {

        private var job: Job? = null

        // The mapper is created on first use, after the injected formatters are available.
        private val actions by lazy {
            RouteItemMapper(searchEngine, mapId, stateStore, routeRepository, placeSearch)
        }

        override fun dispatchIntent(intent: RouteStore.Intent) {
            // Every intent runs in its own coroutine, so several intents can be in progress at
            // once. Their dispatches may interleave.
            scope.launch { runDispatch(intent) }
        }

        override fun handleAction(action: Unit) {
            // The SimpleBootstrapper delivers a single Unit action, so the stored points are
            // loaded once per store.
            scope.launch { loadInitialPoints() }
        }

        private suspend fun runDispatch(intent: RouteStore.Intent) {
            when (intent) {
                is RouteStore.Intent.Set -> setPoints(intent.start, intent.finish)
                is RouteStore.Intent.Start -> changeStart(intent.value)
                is RouteStore.Intent.Finish -> changeFinish(intent.value)
                RouteStore.Intent.Confirm -> confirmRoute()
                RouteStore.Intent.Search -> {
                    // The search uses whatever points are in the state when the intent is handled.
                    val current = state()
                    search(current.start?.center, current.finish?.center)
                }
                is RouteStore.Intent.Select -> dispatch(RouteMsg.Select(intent.id))
                is RouteStore.Intent.SelectRoute -> dispatch(RouteMsg.SelectRoute(intent.id, intent.routeId))
                RouteStore.Intent.Deselect -> dispatch(RouteMsg.Deselect)
                RouteStore.Intent.Favorite -> toggleFavorite()
            }
        }

        private suspend fun fetchStartFinishPoints(current: RouteStore.State) {
            val start = current.start
            val finish = current.finish
            if (start == null || finish == null) return
            // The favourite id here is built from the places, while the lookup in
            // fetchRouteDirections builds it from the points.
            val route = FavoriteRoute(
                id = RouteId.fromPlaces(
                    mapId,
                    start,
                    finish,
                ),
                mapId = mapId,
                start = start.center,
                finish = finish.center,
                description = "$start - $finish",
                uri = null,
                name = null
            )
            // inFavorite is set, and the event logged, only when storage reports success. A failed
            // store leaves the flag as it was.
            if (!eventBus.storeRoute(route).isSuccess) return
            dispatch(RouteMsg.Favorite(true))
            planRepository.log(AnalyticsEvents.favoriteAdded(), true)
        }

        private suspend fun fetchRouteDirections(start: Point, finish: Point) {
            val route = RouteId.fromPoints(
                mapId,
                start,
                finish
            )

            // A failed lookup counts as not a favourite, so the flag is never left stale from the
            // previous pair of points.
            val inFavorite = eventBus.hasRoute(route).getOrDefault(false)
            dispatch(RouteMsg.Favorite(inFavorite))
        }

        // Looks up a readable name for a place that has none yet.
        private suspend fun resolvePlaceName(place: Place, isFinish: Boolean) {
            // An already named place is never looked up again. A missing locale, a failed lookup,
            // or an address without a name all leave the place unnamed without an error.
            if (place.name != null) return
            val locale = waypointRepo.locale() ?: return
            val address = mapRepository.placeName(place.center, locale).getOrNull()
            val name = address?.name ?: return
            val named = place.copy(name = name)
            // The named copy replaces the whole start or finish slot, whichever matches the flag.
            if (isFinish) {
                dispatch(RouteMsg.Finish(named))
            } else {
                dispatch(RouteMsg.Start(named))
            }
        }

        private suspend fun saveRouteHistory(current: RouteStore.State) {
            val start = current.start
            val finish = current.finish
            // Nothing is written to history unless both ends are set.
            if (start == null || finish == null) return
            val route = HistoryRoute(
                id = RouteId.fromPoints(
                    mapId,
                    start.center,
                    finish.center
                ),
                mapId = mapId,
                start = start.center,
                finish = finish.center,
                description = "$start - $finish",
                createdAt = SystemTime.now(),
                uri = null
            )
            pathFinder.add(route)
        }

        private suspend fun loadRouteAlternatives(from: Point, to: Point) {
            // Without a known region the function returns before Loading is dispatched, so the
            // previous search result stays on screen.
            val regionCode = waypointRepo.region.value?.code ?: return
            dispatch(RouteMsg.Search(RouteStore.SearchResult.Loading))
            val result = routeGeocoder.findRoutes(regionCode, from, to)
            val error = result.exceptionOrNull()
            val searchResult = if (error != null) {
                // The message may be null, in which case the Error carries no text.
                RouteStore.SearchResult.Error(error.message)
            } else {
                val response = result.getOrThrow()
                val summary = response.summary
                RouteStore.SearchResult.Success(summary, actions.map(response))
            }
            // The result and the camera move run side by side, and the function, along with the
            // job tracked by search, finishes only when both are done.
            coroutineScope {
                launch { dispatch(RouteMsg.Search(searchResult)) }
                launch { moveCamera(from, to) }
            }
        }

        private suspend fun loadInitialPoints() {
            val (start, finish) = routingService.load()
            // With nothing stored there is nothing to show, so the label is published and no state
            // change or camera move happens.
            if (start == null && finish == null) {
                publish(RouteStore.Label.NoPoints)
                return
            }
            coroutineScope {
                launch { dispatch(RouteMsg.Set(start, finish)) }
                // The device location is used only to fill a missing start. A missing finish is
                // left empty.
                launch { if (start == null) useCurrentLocation(finish?.center) }
                launch { moveCamera(start?.center, finish?.center) }
            }
        }

        // The default argument reads the state at call time, so the choice between add and remove
        // follows the latest inFavorite value.
        private suspend fun toggleFavorite(current: RouteStore.State = state()) {
            if (current.inFavorite) {
                removeFavorite(current)
            } else {
                fetchStartFinishPoints(current)
            }
        }

        private suspend fun removeFavorite(current: RouteStore.State) {
            val start = current.start
            val finish = current.finish
            if (start == null || finish == null) return
            val id = RouteId.fromPlaces(mapId, start, finish)
            // As with adding, the flag is cleared and logged only after a successful delete.
            if (!eventBus.deleteRoute(id).isSuccess) return
            dispatch(RouteMsg.Favorite(false))
            planRepository.log(AnalyticsEvents.favoriteRemoved(), true)
        }

        private suspend fun setPoints(start: Place?, finish: Place?) {
            coroutineScope {
                launch { dispatch(RouteMsg.Set(start, finish)) }
                launch { moveCamera(start?.center, finish?.center) }
                launch { if (start != null) resolvePlaceName(start, isFinish = false) }
                launch { if (finish != null) resolvePlaceName(finish, isFinish = true) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.center, finish.center) }
            }
        }

        private suspend fun changeFinish(finish: Place?) {
            // The other point is read before the Finish message is dispatched. The camera and the
            // directions lookup therefore pair the new finish with the start as it stood when the
            // intent arrived.
            val start = state().start
            coroutineScope {
                launch { dispatch(RouteMsg.Finish(finish)) }
                launch { moveCamera(start?.center, finish?.center) }
                launch { if (finish != null) resolvePlaceName(finish, isFinish = true) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.center, finish.center) }
            }
        }

        private suspend fun changeStart(start: Place?) {
            // Mirror of changeFinish: the finish is read from the state before the new start is
            // applied.
            val finish = state().finish
            coroutineScope {
                launch { dispatch(RouteMsg.Start(start)) }
                launch { moveCamera(start?.center, finish?.center) }
                launch { if (start != null) resolvePlaceName(start, isFinish = false) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.center, finish.center) }
            }
        }

        // The state is read once, so the history entry and the search use the same start and
        // finish even if the state changes meanwhile.
        private suspend fun confirmRoute(current: RouteStore.State = state()) {
            coroutineScope {
                launch { saveRouteHistory(current) }
                launch { search(current.start?.center, current.finish?.center) }
            }
        }

        // A new search replaces the one still running.
        private suspend fun search(from: Point?, to: Point?) {
            // Cancelling and joining the previous job first means an older route request can never
            // publish its result after a newer one. With a missing point, nothing new is launched
            // and the search is cleared to null.
            job?.cancelAndJoin()
            if (from != null && to != null) {
                // This is launched on the component scope, not the caller's coroutineScope, so
                // confirmRoute and the Search intent return without waiting for routes to load.
                // The handle is kept so the next search can cancel it.
                job = scope.launch { loadRouteAlternatives(from, to) }
                return
            }
            dispatch(RouteMsg.Search(null))
        }

        private suspend fun useCurrentLocation(finish: Point?) {
            val point = locationSource.currentLocation().getOrNull() ?: return
            val place = Place(point, null)
            coroutineScope {
                launch { dispatch(RouteMsg.Start(place)) }
                launch { resolvePlaceName(place, isFinish = false) }
                launch { moveCamera(point, finish) }
            }
        }

        private suspend fun moveCamera(from: Point?, to: Point?) {
            // Both points frame the area between them. A single point centres on it at zoom 16,
            // and with no points no camera command is sent.
            val target = if (from != null && to != null) {
                CameraTarget.Area(Bounds.of(from, to), null)
            } else if (from != null) {
                CameraTarget.Position(from, 16f)
            } else {
                if (to == null) return
                CameraTarget.Position(to, 16f)
            }
            navigationEngine.send(MapCommand.Camera.Move(target, false))
        }
    }

    private val stateStore: DistanceFormatter by inject()
    private val searchEngine: ResourceProvider by inject()
    private val locationSource: LocationProvider by inject()
    private val eventBus: FavoriteRoutes by inject()
    private val navigator: StoreFactory by inject()
    private val placeSearch: TimeFormatter by inject()
    private val routeGeocoder: RouteApi by inject()

    private val pathFinder: RouteHistory by inject()
    private val waypointRepo: RegionRepository by inject()
    private val routeRepository: DurationFormatter by inject()
    private val mapRepository: ReverseGeocoder by inject()
    private val planRepository: Analytics by inject()
    private val navigationEngine: MapController by inject()
    private val routingService: RoutePointStorage by inject()

    private object RouteReducer : Reducer<RouteStore.State, RouteMsg> {

        override fun RouteStore.State.reduce(msg: RouteMsg): RouteStore.State = when (msg) {
            is RouteMsg.Set -> copy(
                start = msg.start,
                finish = msg.finish
            )
            is RouteMsg.Start -> copy(start = msg.value)
            is RouteMsg.Finish -> copy(finish = msg.value)
            is RouteMsg.Search -> copy(search = msg.value)
            // Only a route in SELECT drops back to PREVIEW, and NONE routes stay as they are. When
            // the search is not a Success (null, Loading or Error), the state is returned
            // unchanged.
            RouteMsg.Deselect -> {
                val current = search
                if (current is RouteStore.SearchResult.Success) {
                    val routes = current.routes.map { route ->
                        if (route.selection == RouteStore.Selection.SELECT) {
                            route.copy(selection = RouteStore.Selection.PREVIEW)
                        } else {
                            route
                        }
                    }
                    copy(search = current.copy(routes = routes))
                } else {
                    this
                }
            }
            is RouteMsg.Select -> {
                val current = search
                // Exactly the route with the matching id becomes SELECT, and every other route is
                // reset to NONE, including any in PREVIEW. If no id matches, all routes end up
                // NONE.
                if (current is RouteStore.SearchResult.Success) {
                    val routes = current.routes.map { route ->
                        if (route.id == msg.id) {
                            route.copy(selection = RouteStore.Selection.SELECT)
                        } else {
                            route.copy(selection = RouteStore.Selection.NONE)
                        }
                    }
                    copy(search = current.copy(routes = routes))
                } else {
                    this
                }
            }
            is RouteMsg.SelectRoute -> {
                val current = search
                if (current is RouteStore.SearchResult.Success) {
                    val routes = current.routes.map { route ->
                        if (route.id == msg.id) {
                            // Toggles the expanded flag of the matching alternative only.
                            val segments = route.segments.map { segment ->
                                if (segment is RouteStore.Segment.Transit && segment.routeId == msg.routeId) {
                                    segment.copy(expanded = !segment.expanded)
                                } else {
                                    segment
                                }
                            }
                            route.copy(segments = segments)
                        } else {
                            route
                        }
                    }
                    copy(search = current.copy(routes = routes))
                } else {
                    this
                }
            }
            is RouteMsg.Favorite -> copy(
                inFavorite = msg.value
            )
        }
    }
}
