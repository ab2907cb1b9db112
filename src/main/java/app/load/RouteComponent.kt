/*
 * Runs the route-planning screen for one map id as an MVIKotlin store: intents from the UI go to
 * RouteViewModel, which calls injected repositories and remote services and turns their results
 * into RouteMsg values that RouteReducer folds into RoutePlanner.State. On startup the
 * bootstrapper's single Unit action loads saved endpoints. Setting an endpoint fans out into
 * concurrent steps: update state, move the map camera, reverse-geocode unnamed points and check
 * the favorite flag. Route searches are tracked in one job field, so a new search cancels the
 * running one. One-off UI requests, such as opening the search screen, go out as Events.
 */
package app.load

import app.access.AccessRepository
import app.city.CityDataSource
import app.compile.LocationStore
import app.data.FavoriteWay
import app.data.RecentWay
import app.data.city.CityModule
import app.geo.Coordinate
import app.geo.NamedLocation
import app.map.camera.CameraCommand
import app.media.LocationAccess
import app.model.id.TrackRecord
import app.pages2.BatchPageRepository
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.sync3.PageRepository2
import app.sync3.SyncLocalRepository
import app.transit4.TripPlanner
import city.map.MapController
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import compile.CompileRemote
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Dependencies are resolved through the Koin scope built for mapId, so each component instance
 * gets the objects bound to that map.
 */
class RouteComponent(private val mapId: Int) : KoinScopeComponent {

    /**
     * Every wrapper delegates to a fresh store from the injected StoreFactory with its own
     * RouteViewModel; SimpleBootstrapper(Unit) sends one Unit action when the store starts, which
     * triggers loadInitialPoints.
     */
    inner class CompileStoreWrapper : CompileStore,
        Store<RoutePlanner.Action, RoutePlanner.State, RoutePlanner.Event> by navigator.create(
            name = "CompileStore",
            initialState = RoutePlanner.State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { RouteViewModel() },
            reducer = RouteReducer,
        )

    /**
     * The scope is built with this component and mapId; every by inject() field below is read from
     * it on first access.
     */
    override val scope: Scope by CityModule.cityFlow(this, mapId)

    /**
     * Messages are internal to this component: the executor dispatches them and only RouteReducer
     * reads them; a null value in Start, Finish or Search clears that part of the state.
     */
    private sealed interface RouteMsg {
        data class Start(val value: NamedLocation?) : RouteMsg
        data class Finish(val value: NamedLocation?) : RouteMsg
        data class SelectRoute(val id: String, val routeId: Int) : RouteMsg
        data class Search(val value: RoutePlanner.Result?) : RouteMsg
        data class Select(val id: String) : RouteMsg
        data class Set(val start: NamedLocation?, val finish: NamedLocation?) : RouteMsg
        data object Deselect : RouteMsg
        data class Favorite(val value: Boolean) : RouteMsg
    }

    /**
     * Each call builds a new independent store, so two sessions share injected services but not
     * state.
     */
    fun createSession(): CompileStore = CompileStoreWrapper()

    /**
     * Inside this inner class, scope refers to CoroutineExecutor's own coroutine scope, which
     * shadows the component's Koin scope, so work launched here is tied to the store's lifetime.
     */
    private inner class RouteViewModel :
        CoroutineExecutor<RoutePlanner.Action, Unit, RoutePlanner.State, RouteMsg, RoutePlanner.Event>() {

        // Holds the coroutine of the route search still loading, or null before the first search;
        // only search reads and replaces it.
        private var job: Job? = null

        // The mapper is created on first use, after the injected repositories are available.
        private val actions by lazy {
            TripPlanner(searchEngine, mapId, stateStore, routeRepository, placeSearch)
        }

        // Each intent gets its own coroutine, so a slow intent such as a geocode lookup does not
        // block the next one, and intents may overlap.
        override fun executeIntent(intent: RoutePlanner.Action) {
            scope.launch { runDispatch(intent) }
        }

        // The only action is the bootstrapper's Unit, so this runs once per store.
        override fun executeAction(action: Unit) {
            scope.launch { loadInitialPoints() }
        }

        private suspend fun runDispatch(intent: RoutePlanner.Action) {
            when (intent) {
                is RoutePlanner.Action.Set -> setPoints(intent.start, intent.finish)
                is RoutePlanner.Action.Start -> changeStart(intent.point)
                is RoutePlanner.Action.Finish -> changeFinish(intent.point)
                RoutePlanner.Action.Switch -> confirmRoute()
                // Repeats the route search for the points already in state without writing a
                // history entry, unlike Switch, which does both.
                RoutePlanner.Action.Research -> {
                    val current = state()
                    search(current.start?.location, current.finish?.location)
                }
                is RoutePlanner.Action.Select -> dispatch(RouteMsg.Select(intent.id))
                is RoutePlanner.Action.SelectRoute -> dispatch(RouteMsg.SelectRoute(intent.id, intent.routeId))
                RoutePlanner.Action.Deselect -> dispatch(RouteMsg.Deselect)
                RoutePlanner.Action.Favorite -> toggleFavorite()
            }
        }

        // Adds the current start and finish as a favorite; without both points it does nothing.
        private suspend fun fetchStartFinishPoints(current: RoutePlanner.State) {
            val start = current.start
            val finish = current.finish
            if (start == null || finish == null) return
            val route = FavoriteWay(
                TrackRecord.companion.ofEndpoints(
                    mapId,
                    start,
                    finish,
                ),
                mapId,
                start.location,
                finish.location,
                "$start - $finish",
                null,
                null,
            )
            // On a failed insert neither the favorite flag nor the access log changes, so the UI
            // keeps showing the pair as not a favorite.
            if (!eventBus.insertEntry(route).isSuccess) return
            dispatch(RouteMsg.Favorite(true))
            planRepository.log(AccessRepository.FAVORITE_ADDED, true)
        }

        // Checks whether the pair is already a favorite and mirrors that in state; a failed lookup
        // counts as false.
        private suspend fun fetchRouteDirections(start: Coordinate, finish: Coordinate) {
            val route = TrackRecord.companion.ofStops(
                mapId,
                start,
                finish
            )

            val inFavorite = eventBus.hasEntry(route).getOrDefault(false)
            dispatch(RouteMsg.Favorite(inFavorite))
        }

        // Looks up a readable name for a place that has none yet.
        private suspend fun resolvePlaceName(place: NamedLocation, isFinish: Boolean) {
            if (place.name != null) return
            // Without a loaded city there is no language for the lookup, so the place stays
            // unnamed; a failed or empty geocode also leaves it as is.
            val locale = waypointRepo.city.value?.defaultLang ?: return
            val address = mapRepository.geocodeReverse(place.location, locale).getOrNull()
            val name = address?.address ?: return
            // State is read again after the suspending geocode: if the user picked start B while
            // the name for A was loading, latest is B, the locations differ, and A's name is
            // dropped instead of overwriting B.
            val latest = if (isFinish) state().finish else state().start
            if (latest?.location != place.location) return
            val named = NamedLocation(place.location, name)
            if (isFinish) {
                dispatch(RouteMsg.Finish(named))
            } else {
                dispatch(RouteMsg.Start(named))
            }
        }

        // Records the current pair as a recent route stamped with the current time; without both
        // points nothing is stored.
        private suspend fun saveRouteHistory(current: RoutePlanner.State) {
            val start = current.start
            val finish = current.finish
            if (start == null || finish == null) return
            val route = RecentWay(
                TrackRecord.companion.ofStops(
                    mapId,
                    start.location,
                    finish.location
                ),
                mapId,
                start.location,
                finish.location,
                "$start - $finish",
                Clock.System.now(),
                null,
            )
            pathFinder.storePage(route)
        }

        private suspend fun loadRouteAlternatives(from: Coordinate, to: Coordinate) {
            // Without a known region the function returns before Progress is dispatched, so the
            // previous search result stays on screen.
            val regionCode = waypointRepo.city.value?.key ?: return
            // The Progress result is shown before the network call, so the UI can show loading
            // while getWays suspends.
            dispatch(RouteMsg.Search(RoutePlanner.Result.Progress))
            val result = routeGeocoder.getWays(regionCode, from, to)
            val error = result.exceptionOrNull()
            // A failure becomes an Error result carrying the exception message, which may be null,
            // and the camera still moves afterwards.
            val searchResult = if (error != null) {
                RoutePlanner.Result.Error(error.message)
            } else {
                // This cannot throw, because this branch runs only when exceptionOrNull returned
                // null.
                val response = result.getOrThrow()
                val summary = response.type
                RoutePlanner.Result.Success(summary, actions.planTrip(response))
            }
            // Shows the result and frames both points in parallel; the function, and so the search
            // job, ends only when both children finish.
            coroutineScope {
                launch { dispatch(RouteMsg.Search(searchResult)) }
                launch { moveCamera(from, to) }
            }
        }

        private suspend fun loadInitialPoints() {
            // Returns the stored start and finish; either or both may be null.
            val (start, finish) = routingService.loadLocations()
            // With no saved points, nothing is dispatched and the UI is asked to open place search
            // instead.
            if (start == null && finish == null) {
                publish(RoutePlanner.Event.OpenSearch)
                return
            }
            coroutineScope {
                launch { dispatch(RouteMsg.Set(start, finish)) }
                // Only a missing start is filled from the device location; the finish coordinate
                // is passed so the camera can frame both points.
                launch { if (start == null) useCurrentLocation(finish?.location) }
                launch { moveCamera(start?.location, finish?.location) }
            }
        }

        // The default reads state at call time, so the toggle acts on the flag and points current
        // when the Favorite intent runs.
        private suspend fun toggleFavorite(current: RoutePlanner.State = state()) {
            if (current.inFavorite) {
                removeFavorite(current)
            } else {
                fetchStartFinishPoints(current)
            }
        }

        // Removes the favorite by the same id construction used when adding, so the entry inserted
        // by fetchStartFinishPoints is the one matched.
        private suspend fun removeFavorite(current: RoutePlanner.State) {
            val start = current.start
            val finish = current.finish
            if (start == null || finish == null) return
            val id = TrackRecord.companion.ofEndpoints(mapId, start, finish)
            // If the removal fails, the flag stays true and nothing is logged.
            if (!eventBus.removeEntry(id).isSuccess) return
            dispatch(RouteMsg.Favorite(false))
            planRepository.log(AccessRepository.FAVORITE_REMOVED, true)
        }

        // Replaces both endpoints at once; unlike changeStart and changeFinish, it does not read
        // the other point from state.
        private suspend fun setPoints(start: NamedLocation?, finish: NamedLocation?) {
            // coroutineScope waits for every child, so the intent completes only after naming,
            // camera and favorite check are done, and a failure in one child cancels its siblings.
            coroutineScope {
                launch { dispatch(RouteMsg.Set(start, finish)) }
                launch { moveCamera(start?.location, finish?.location) }
                launch { if (start != null) resolvePlaceName(start, isFinish = false) }
                launch { if (finish != null) resolvePlaceName(finish, isFinish = true) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.location, finish.location) }
            }
        }

        private suspend fun changeFinish(finish: NamedLocation?) {
            // The stored start is read before the new finish is dispatched; camera and favorite
            // check then use that start with the finish passed in.
            val start = state().start
            coroutineScope {
                launch { dispatch(RouteMsg.Finish(finish)) }
                launch { moveCamera(start?.location, finish?.location) }
                launch { if (finish != null) resolvePlaceName(finish, isFinish = true) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.location, finish.location) }
            }
        }

        private suspend fun changeStart(start: NamedLocation?) {
            // Mirror of changeFinish: the stored finish is paired with the new start.
            val finish = state().finish
            coroutineScope {
                launch { dispatch(RouteMsg.Start(start)) }
                launch { moveCamera(start?.location, finish?.location) }
                launch { if (start != null) resolvePlaceName(start, isFinish = false) }
                launch { if (start != null && finish != null) fetchRouteDirections(start.location, finish.location) }
            }
        }

        // The default snapshot is taken once, so history and search both use the same pair, even
        // if state changes while they run.
        private suspend fun confirmRoute(current: RoutePlanner.State = state()) {
            coroutineScope {
                launch { saveRouteHistory(current) }
                launch { search(current.start?.location, current.finish?.location) }
            }
        }

        // A new search replaces the one still running.
        private suspend fun search(from: Coordinate?, to: Coordinate?) {
            // Waiting for the old search to finish cancelling keeps its late Search message from
            // landing after the new search's Progress.
            job?.cancelAndJoin()
            // Another search waiting on the same job may have resumed first and launched its own:
            // cancel that too, so only the newest search runs.
            job?.cancel()
            if (from != null && to != null) {
                // This is launched on the component scope, not the caller's coroutineScope, so
                // confirmRoute and the Research intent return without waiting for routes to load.
                // The handle is kept so the next search can cancel it.
                job = scope.launch { loadRouteAlternatives(from, to) }
                return
            }
            // With either point missing, the old result is cleared rather than left showing routes
            // for a previous pair.
            dispatch(RouteMsg.Search(null))
        }

        private suspend fun useCurrentLocation(finish: Coordinate?) {
            // If no location can be read, the start stays empty and nothing is dispatched.
            val point = locationSource.refreshLocation().getOrNull() ?: return
            // The point starts unnamed so resolvePlaceName looks up an address for it.
            val place = NamedLocation(point, null)
            coroutineScope {
                launch { dispatch(RouteMsg.Start(place)) }
                launch { resolvePlaceName(place, isFinish = false) }
                launch { moveCamera(point, finish) }
            }
        }

        // Chooses how to frame the map: both points give bounds around the pair; one point centres
        // on it at zoom 16f; none sends no command.
        private suspend fun moveCamera(from: Coordinate?, to: Coordinate?) {
            val target = if (from != null && to != null) {
                CameraCommand.Bounds(listOf(from, to), null)
            } else if (from != null) {
                CameraCommand.Point(from, 16f)
            } else {
                if (to == null) return
                CameraCommand.Point(to, 16f)
            }
            navigationEngine.emitCameraUpdate(MapController.MapCommand.CameraCommand(target, false))
        }
    }

    /**
     * These fields are resolved lazily from the component's scope on first use, so declaring them
     * after the inner classes is fine as long as nothing reads them during construction.
     */
    private val stateStore: PageRepository by inject()
    private val searchEngine: Json by inject()
    private val locationSource: LocationAccess by inject()
    private val eventBus: SyncLocalRepository by inject()
    private val navigator: StoreFactory by inject()
    private val placeSearch: BatchPageRepository by inject()
    private val routeGeocoder: CompileRemote by inject()

    private val pathFinder: PageRepository2 by inject()
    private val waypointRepo: CityDataSource by inject()
    private val routeRepository: ItemStore by inject()
    private val mapRepository: GeocodeRemote by inject()
    private val planRepository: AccessRepository by inject()
    private val navigationEngine: MapState by inject()
    private val routingService: LocationStore by inject()

    /**
     * Pure state transitions: each message returns a modified copy or the same state, with no side
     * effects.
     */
    private object RouteReducer : Reducer<RoutePlanner.State, RouteMsg> {

        override fun RoutePlanner.State.reduce(msg: RouteMsg): RoutePlanner.State = when (msg) {
            is RouteMsg.Set -> copy(
                start = msg.start,
                finish = msg.finish
            )
            is RouteMsg.Start -> copy(start = msg.value)
            is RouteMsg.Finish -> copy(finish = msg.value)
            is RouteMsg.Search -> copy(search = msg.value)
            // Only a way in SELECT drops back to PREVIEW, and NONE ways stay as they are. When
            // the search is not a Success (null, Progress or Error), the state is returned
            // unchanged.
            RouteMsg.Deselect -> {
                // Example: ways in SELECT, NONE and PREVIEW become PREVIEW, NONE and PREVIEW.
                val current = search
                if (current is RoutePlanner.Result.Success) {
                    val routes = current.items.map { route ->
                        if (route.select == RoutePlanner.SelectMode.SELECT) {
                            route.copy(select = RoutePlanner.SelectMode.PREVIEW)
                        } else {
                            route
                        }
                    }
                    copy(search = current.copy(items = routes))
                } else {
                    this
                }
            }
            is RouteMsg.Select -> {
                // Example: selecting id "b" among ways a (PREVIEW), b (NONE) and c (SELECT) gives
                // a NONE, b SELECT and c NONE.
                val current = search
                // Exactly the way with the matching id becomes SELECT, and every other way is
                // reset to NONE, including any in PREVIEW. If no id matches, all ways end up
                // NONE.
                if (current is RoutePlanner.Result.Success) {
                    val routes = current.items.map { route ->
                        if (route.id == msg.id) {
                            route.copy(select = RoutePlanner.SelectMode.SELECT)
                        } else {
                            route.copy(select = RoutePlanner.SelectMode.NONE)
                        }
                    }
                    copy(search = current.copy(items = routes))
                } else {
                    this
                }
            }
            is RouteMsg.SelectRoute -> {
                // Changes only the expand flag: select modes stay as they are, and when no Success
                // is present the toggle is dropped.
                val current = search
                if (current is RoutePlanner.Result.Success) {
                    val routes = current.items.map { route ->
                        if (route.id == msg.id) {
                            // Toggles the expanded flag of the matching leg only.
                            val segments = route.transfer.map { segment ->
                                if (segment is RoutePlanner.Transport.Route && segment.routeId == msg.routeId) {
                                    // Segments of other kinds, and Route segments with another
                                    // routeId, are kept unchanged.
                                    segment.copy(expand = !segment.expand)
                                } else {
                                    segment
                                }
                            }
                            route.copy(transfer = segments)
                        } else {
                            route
                        }
                    }
                    copy(search = current.copy(items = routes))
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
