/*
 * Builds an MVIKotlin store for a transit screen. On start it loads a stop name, route content and
 * favorite status in parallel, and keeps a time zone in step with the selected city. The executor
 * runs each action or intent in a coroutine on the Koin scope. Every loader reports only through a
 * private Message, and StateReducer folds each message into a single field of the screen state.
 * Add, find and remove all use one favorite key built from the four constructor values.
 */
package app.model

import app.callback.CallbackExecutor
import app.content.Icon
import app.city.CityDataSource
import app.data.FavoriteSchedule
import app.data.Route
import app.di.scopeFor
import app.favorites.FavoritesRepository
import app.icon.RouteIcon
import app.key.FavoriteKey
import app.mapper.parseDetails
import app.mapper.parseSchedules
import app.mapper.toTimeZone
import app.mapper.toTransportType
import app.model.TransitScreenModel.ContentState
import app.model.TransitScreenModel.ItemAction
import app.model.TransitScreenModel.Header as RouteInfo
import app.model.TransitScreenModel.Page as ScheduleEntry
import app.model.TransitScreenModel.State as ScreenState
import app.notify.Notifier
import app.repository.RouteRepository
import app.repository.StopRepository
import app.repository.TransportRepository
import app.resources.Images
import app.resources.Strings
import app.resources.routeImage
import app.resources.transportImage
import app.resources.transportName
import app.route.directions
import app.schedule.Schedule
import app.schedule.actual
import app.schedule.departures
import app.schedule.notes
import app.schedule.period
import app.state.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * By their use below, year picks the DI scope and the route image, month is the route id, day is
 * the stop id and dayOffset selects the direction.
 */
class CalendarStoreFactory(
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val dayOffset: Int
) : KoinScopeComponent {

    /**
     * The executor's coroutines and the time-zone collection are launched in this scope, so they
     * run only as long as the scope does.
     */
    override val scope: Scope by scopeFor(year)

    private val json: Json by inject()

    private val storeFactory: StoreFactory by inject()

    private val settings: CityDataSource by inject()

    private val notifier: Notifier by inject()

    private val stopRepository: StopRepository by inject()

    private val routeRepository: RouteRepository by inject()

    private val transportRepository: TransportRepository by inject()

    private val favoritesRepository: FavoritesRepository by inject()

    /**
     * Each call creates a new store. The anonymous object delegates Store to the factory-made
     * store so that it also satisfies TransitScreenModel. SimpleBootstrapper(Unit) delivers a
     * single Unit action at start, which reaches CalendarExecutor.accept.
     */
    fun createStore(): TransitScreenModel =
        object : TransitScreenModel, Store<ItemAction, ScreenState, Any> by storeFactory.create(
            initialState = ScreenState(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::CalendarExecutor,
            reducer = StateReducer,
        ) {}

    private inner class CalendarExecutor : CallbackExecutor<ItemAction, Unit, ScreenState, Message, Nothing>() {

        /**
         * Built once, so find, add and remove always use the same key.
         */
        private val favoriteKey: String by lazy { FavoriteKey.create(year, month, dayOffset, day) }

        /**
         * Called once per bootstrapper action. The loads run in a coroutine, while the time-zone
         * flow is started directly and returns without waiting.
         */
        override fun accept(action: Unit) {
            scope.launch {
                loadAll()
            }
            observeTimeZone()
        }

        /**
         * Each intent gets its own coroutine, so send returns at once and does not wait for
         * repository calls.
         */
        override fun send(intent: ItemAction) {
            scope.launch {
                handleIntent(intent)
            }
        }

        private suspend fun handleIntent(intent: ItemAction) {
            when (intent) {
                ItemAction.FavoriteAction -> toggleFavorite()
                ItemAction.RetryAction -> loadAll()
            }
        }

        /**
         * coroutineScope returns only after all three loaders finish. A retry therefore refreshes
         * the stop name and favorite flag as well as the content.
         */
        private suspend fun loadAll() {
            coroutineScope {
                launch { loadStopName() }
                launch { loadContent() }
                launch { checkFavorite() }
            }
        }

        /**
         * If the lookup fails or the name is null, no message is sent and the state keeps its
         * previous stop.
         */
        private suspend fun loadStopName() =
            stopRepository.getStop(day).getOrNull()?.name?.let { name ->
                dispatchMessage(Message.Stop(name))
            }

        /**
         * Loading is dispatched first, so a retry replaces an earlier error before the new result
         * arrives. Any exception from fetchContent becomes Error carrying its message, which may
         * be null.
         */
        private suspend fun loadContent() {
            dispatchMessage(Message.Content(ContentState.LoadingState))
            val content = runCatching { fetchContent() }
                .getOrElse { ContentState.Error(it.message) }
            dispatchMessage(Message.Content(content))
        }

        /**
         * The route must be fetched first because all three parts depend on it. getOrThrow lets a
         * failed fetch reach runCatching in loadContent. A failure in any async part also
         * propagates out of coroutineScope to the same place.
         */
        private suspend fun fetchContent(): ContentState.Success {
            val route = routeRepository.getRoute(month).getOrThrow()
            return coroutineScope {
                val info = async { loadRouteInfo(route) }
                val schedule = async { loadSchedule(route) }
                val directionName = async { loadDirectionName(route) }
                ContentState.Success(info.await(), schedule.await(), directionName.await())
            }
        }

        /**
         * If the transport lookup fails, transportType is null. The icon is then null unless a
         * route image exists, and the transport name is null too.
         */
        private suspend fun loadRouteInfo(route: Route): RouteInfo {
            val transportType = transportRepository.getTransport(route.transportId).getOrNull()?.toTransportType()
            // The route's own image wins; the transport image is only a fallback
            var icon: Icon? = Images.routeImage(year, month)?.let { RouteIcon.Custom(it) }
            if (icon == null && transportType != null) {
                icon = RouteIcon.Default(Images.transportImage(transportType))
            }
            return RouteInfo(
                icon,
                route.gps,
                route.sch,
                transportType?.let { Strings.transportName(it) },
                route.name
            )
        }

        // Name of the final stop of the selected direction, if it can be resolved
        private suspend fun loadDirectionName(route: Route): String? {
            // Returns null when no direction has id equal to dayOffset or when the final stop
            // cannot be fetched.
            val details = route.parseDetails(json)
            val direction = details.directions(day, route.isCircular)
                .firstOrNull { it.id == dayOffset } ?: return null
            return stopRepository.getStop(direction.lastStopId).getOrNull()?.name
        }

        /**
         * Each actual schedule is converted concurrently. Schedules that lack the direction or
         * stop return null and are dropped, so the list may be empty.
         */
        private suspend fun loadSchedule(route: Route): List<ScheduleEntry> = coroutineScope {
            route.parseSchedules(json)
                .actual()
                .map { schedule -> async { toScheduleEntry(schedule) } }
                .awaitAll()
                .filterNotNull()
        }

        /**
         * For example, if dayOffset is 2 and a schedule has directions 1 and 2, only direction 2
         * is searched. If none of its stops has stopId equal to day, the schedule yields null.
         */
        private fun toScheduleEntry(schedule: Schedule): ScheduleEntry? {
            val stops = schedule.directions.firstOrNull { it.id == dayOffset }?.stops ?: return null
            val stop = stops.firstOrNull { it.stopId == day } ?: return null
            return ScheduleEntry(schedule.id, schedule.title, schedule.period(), stop.notes(), stop.departures())
        }

        /**
         * Any failure result, whatever its cause, counts as not a favorite.
         */
        private suspend fun checkFavorite() {
            val contains = favoritesRepository.find(favoriteKey)
                .fold(onSuccess = { true }, onFailure = { false })
            dispatchMessage(Message.Favorite(contains))
        }

        /**
         * The state is read when the intent runs. nextStop is used only when content is Success;
         * otherwise it is null, and addToFavorites stores an empty string.
         */
        private suspend fun toggleFavorite(currentState: ScreenState = state()) {
            if (currentState.favorite) {
                removeFromFavorites()
            } else {
                addToFavorites((currentState.content as? ContentState.Success)?.nextStop)
            }
        }

        /**
         * On failure nothing is dispatched and no notification is shown, so the favorite flag
         * stays as it was.
         */
        private suspend fun addToFavorites(name: String?) {
            val result = favoritesRepository.add(
                FavoriteSchedule(favoriteKey, year, month, day, dayOffset, name ?: "", null, null)
            )
            if (!result.isSuccess) {
                return
            }
            dispatchMessage(Message.Favorite(true))
            notifier.show(Strings.favoriteAdded, true)
        }

        /**
         * Mirrors addToFavorites. The flag changes and the notifier is called only after the
         * repository reports success.
         */
        private suspend fun removeFromFavorites() {
            val result = favoritesRepository.remove(favoriteKey)
            if (!result.isSuccess) {
                return
            }
            dispatchMessage(Message.Favorite(false))
            notifier.show(Strings.favoriteRemoved, true)
        }

        // Maps the selected city to its time zone off the main thread, then dispatches on the main thread
        private fun observeTimeZone(): Job =
            settings.observeCity()
                .map { city -> city?.toTimeZone() }
                .filterNotNull()
                .map(Message::TimeZone)
                .flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
    }

    /**
     * Each message type maps to exactly one field of ScreenState.
     */
    private sealed interface Message {
        data class Content(val value: ContentState) : Message
        data class Favorite(val contains: Boolean) : Message
        data class Stop(val name: String) : Message
        data class TimeZone(val value: kotlinx.datetime.TimeZone) : Message
    }

    /**
     * Pure function. Every branch copies the state and replaces a single field, so messages from
     * parallel loaders do not overwrite each other's fields.
     */
    private object StateReducer : Reducer<ScreenState, Message> {

        override fun ScreenState.reduce(msg: Message): ScreenState =
            when (msg) {
                is Message.Stop -> copy(stop = msg.name)
                is Message.Favorite -> copy(favorite = msg.contains)
                is Message.TimeZone -> copy(timeZone = msg.value)
                is Message.Content -> copy(content = msg.value)
            }
    }
}
