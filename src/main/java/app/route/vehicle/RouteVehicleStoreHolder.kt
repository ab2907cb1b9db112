/*
 * Keeps an MVIKotlin store whose Int state follows the vehicle marker flow of one route in a city.
 * The wrapper delegates to a store built by the injected StoreFactory, and its reducer replaces
 * the state with each dispatched value. Each intent runs in its own coroutine in the executor's
 * scope. Refresh cancels the previous collection and starts collecting a route-filtered marker
 * flow. Clear only cancels it, and a mutex serializes the two.
 */
package app.route.vehicle

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.data.city.CityModule
import app.map.filter.MarkerFlowFactory
import app.route.vehicle.RouteVehicleStore.Intent
import app.vehicle.VehicleFilter

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * 创建[RouteVehicleStore]状态容器
 *
 * Holder 负责协调状态存储和意图处理逻辑。
 */
internal class RouteVehicleStoreHolder(cityId: Int, private val routeStoreId: Int): KoinScopeComponent {
    private val cityScope = CityModule.cityFlow(this, cityId)

    private val cacheStore by inject<StoreFactory>()

    /**
     * 创建车辆标记流的工厂实例。
     */
    private val markerFlowFactory by inject<MarkerFlowFactory>()

    /**
     * 创建一个 [RouteVehicleStore] 实例。
     *
     * @return [RouteVehicleStore] 接口实例，用于管理指定线路的车辆状态
     */
    fun createStore(): RouteVehicleStore = RouteVehicleStoreWrapper(this)

    /**
     * Koin resolves each lazy injection against whatever scope cityScope holds when that property
     * is first read.
     */
    override val scope: Scope
        get() = cityScope.value

    /**
     * 用于处理每个业务有关的 Intent 意图。
     */
    inner class VehicleIntentProcessor: CoroutineExecutor<Intent, Nothing, Int, Int, Nothing>() {
        /**
         * This is the collection job of the current marker flow. It is null after Clear, or when
         * createMarkerFlow returned null.
         */
        private var job: Job? = null

        /**
         * Intents run in separate coroutines, so without this lock two Refresh calls could both
         * cancel the same old job and leave two collections running.
         */
        private val refreshMutex = Mutex()

        override fun executeIntent(intent: Intent) {
            processIntent(intent)
        }

        /**
         * 方法接收每个业务行为对应的意图，并转发给对应的处理方法
         *
         * @param intent 业务行为意图
         */
        private fun processIntent(intent: Intent) {
            scope.launch {
                handleIntent(intent)
            }
        }

        private suspend fun handleIntent(intent: Intent) =
            when (intent) {
                Intent.Clear -> clearVehicle()
                Intent.Refresh -> refreshVehicle()
            }

        /**
         * 刷新路线车辆。
         *
         * - 刷新线路车辆步骤：
         * 1. 取消并等待之前的任务
         * 2. 创建线路车辆标记流，每个值作为新状态分发
         * 3. 标记流结束时分发状态 0，并在scope范围内持有新的[Job]
        */
        private suspend fun refreshVehicle() {
            refreshMutex.withLock {
                job?.cancelAndJoin()

                // onCompletion also fires on cancellation, so a Refresh first resets the state to
                // 0 before new values arrive. A null flow leaves the job null and dispatches
                // nothing.
                job = markerFlowFactory.createMarkerFlow(
                    scope,
                    VehicleFilter.Route(routeStoreId),
                )?.onEach { dispatch(it) }?.onCompletion { dispatch(0) }?.launchIn(scope)
            }
        }

        private suspend fun clearVehicle() {
            refreshMutex.withLock {
                // Waiting for the join lets the cancelled flow's final 0 be dispatched before the
                // lock is released.
                job?.cancelAndJoin()

                job = null
            }
        }
    }

    /**
     * [RouteVehicleStore] 实现，委托给 [StoreFactory] 创建的 [Store]
     */
    class RouteVehicleStoreWrapper(holder: RouteVehicleStoreHolder): RouteVehicleStore,
        Store<Intent, Int, Nothing> by holder.cacheStore.create(
            name = "RouteVehicleStore",
            initialState = 0,
            executorFactory = holder::VehicleIntentProcessor,
            reducer = { later -> later },
        )
}
