package route.line

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import app.color.ColorValue
import app.data.city.CityModule
import route.RouteStore
import app.geo.PolylineUtils
import app.overlay.OverlayManager
import app.overlay.PolylineOptions
import app.state.CacheStore
import com.arkivanov.mvikotlin.core.store.Store
import city.map.MapState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Построение слоя маршрута.
 * Преобразует рейсы в нити и синхронизирует их с визуальными элементами карты.
 */
class RouteLineStoreFactory(
    private val mapId: Int,
    private val routeId: Int,
    private val store: RouteStore,
) : KoinScopeComponent {

    /** Область Koin для города. */
    private val lineScope = CityModule.cityFlow(this, mapId)

    /**
     * The scope is read on every access, so injected members resolve against whatever value the
     * city flow holds at that moment.
     */
    override val scope: Scope
        get() = lineScope.value

    /** Фабрика хранилищ. */
    private val lineStore: CacheStore by inject()
    /** Источник состояния контроллера карты. */
    private val repository: MapState by inject()

    /** Создаёт хранилище слоя нитей. */
    fun createStore(): RouteLineStoreApi =
        RouteLineStoreWrapper(this)

    /**
     * Исполнитель намерений слоя нитей.
     * Преобразует список рейсов в Map<String, PolylineOptions> и передаёт его на карту.
     */
    private inner class LineStore : CoroutineExecutor<RouteLineStoreApi.Intent, Nothing, Unit, Nothing, Nothing>() {
        private var job: Job? = null

        // Setting state is treated as an intent, so every value passed here starts Load or Clear.
        override fun executeIntent(intent: RouteLineStoreApi.Intent) = handleIntent(intent)

        /** Нити, нарисованные на карте. */
        private val routeCache = OverlayManager()

        override fun dispose() {
            super.dispose()
            // Overlays are removed when the store is unsubscribed, so lines do not stay on the map
            // after the store goes away.
            routeCache.clearAll()
        }

        fun handleIntent(intent: RouteLineStoreApi.Intent) {
            // Each intent runs in its own coroutine, so Load and Clear issued close together may
            // interleave at their suspension points.
            scope.launch {
                dispatchIntent(intent)
            }
        }

        private suspend fun dispatchIntent(intent: RouteLineStoreApi.Intent) {
            when(intent) {
                RouteLineStoreApi.Intent.Load -> loadState()
                RouteLineStoreApi.Intent.Clear -> clearState()
            }
        }

        private suspend fun loadState() {
            // Cancelling and joining the previous collection first means a repeated Load never
            // leaves two collectors syncing the same overlay cache at once.
            job?.cancelAndJoin()
            // Pages are compared before conversion, so lines are rebuilt only when the pages
            // change; a controller change alone re-syncs the already-built lines.
            job = store.states
                .map { it.trips.orEmpty() }
                .distinctUntilChanged()
                .map { it.toLines() }
                .flowOn(Dispatchers.Default)
                .combine(repository.controllerState.filterNotNull()) { lines, controller ->
                    routeCache.sync(controller, lines)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        private suspend fun clearState() {
            // The collection is stopped before the overlays are cleared, so a late sync from the
            // old flow cannot redraw lines after Clear.
            job?.cancelAndJoin()
            job = null
            withContext(Dispatchers.Main) {
                routeCache.clearAll()
            }
        }

        /**
         * Формирует метку для маршрута.
         * @param trip Информация о маршруте.
         * @return Строка в формате "routeId-direction-size".
         */
        private fun pageLabel(trip: RouteStore.Trip): String =
            "${routeId}-${trip.direction}-${PolylineUtils.size(trip.line)}"
        
        /**
         * Извлекает нити из рейсов.
         * @return Map из label в PolylineOptions.
         */
        private fun List<RouteStore.Trip>.toLines(): Map<String, PolylineOptions> =
                associate { trip ->
                    pageLabel(trip) to trip.toRoute()
                }

        /**
         * Создаёт PolylineOptions для рейса.
         * @receiver ScheduleContract.Trip с геометрией.
         * @return Настроенные параметры нити - цвет и точки.
         */
        private fun RouteStore.Trip.toRoute(): PolylineOptions =
            PolylineOptions(
                when(direction) {
                    // The first two directions get semi-transparent colours (alpha 179 of 255);
                    // any other direction gets a colour with no alpha given.
                    0 -> ColorValue.from(r=122, g=195, b=53, a=179)
                    1 -> ColorValue.from(r=33, g=159, b=200, a=179)
                    else -> ColorValue.from(r=102, g=121, b=128)
                },
                this.line, null,
            )
    }

    /**
     * Обертка слоя маршрута.
     * Перенаправляет Intent через Store к LineStore.
     */
    private class RouteLineStoreWrapper(
        potomok: RouteLineStoreFactory
    ) : RouteLineStoreApi,
        Store<RouteLineStoreApi.Intent, Unit, Nothing> by potomok.lineStore.create(
            name = "RouteLineStore",
            initialState = Unit,
            executorFactory = { potomok.LineStore() },
        )
}
