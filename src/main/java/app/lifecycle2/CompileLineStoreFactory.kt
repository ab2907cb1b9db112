/*
 * Builds an MVIKotlin store that keeps the map's polylines in step with the chosen route while the
 * screen is active. Lifecycle intents reach the executor. Resume starts a flow that combines the
 * route planner's state with the map's controller state and hands the lines to the overlay
 * manager. Pause stops that flow and clears the overlay. One job field holds the running
 * collection, so only one collection runs at a time.
 */
package app.lifecycle2

import lifecycleevents.LifecycleEvent
import app.load.RoutePlanner
import app.overlay.OverlayManager
import app.overlay.PolylineOptions
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 路線表示用のストアを生成する
 */
class CompileLineStoreFactory(
    private val store: RoutePlanner,
) : KoinComponent {

    private val storeBuilder: StoreFactory by inject()
    private val eventBus: MapState by inject()

    /**
     * Each call builds a new store with its own executor and overlay manager.
     */
    fun createLineStore(): LifecycleEvent {
        return CompileLineStore()
    }

    inner class CompileLineStore internal constructor() :
        LifecycleEvent,
        Store<LifecycleEvent.Event, Unit, Nothing> by storeBuilder.create(
            name = "CompileLineStore",
            initialState = Unit,
            executorFactory = { CompileLineStoreImpl() },
        )

    inner class CompileLineStoreImpl :
        CoroutineExecutor<LifecycleEvent.Event, Nothing, Unit, Nothing, Nothing>() {

        // The overlay is cleared before the base disposal, so drawn lines do not outlive the
        // store.
        override fun dispose() {
            intentQueue.clearAll()
            super.dispose()
        }

        private var job: Job? = null

        // 経路情報を経由して残すアイコン一覧を取得 ⇒ ControllerState に反映
        private val intentQueue = OverlayManager()

        // The SELECT item wins, then the PREVIEW item; with neither, or with a search that is not
        // Success, the result is empty. For example, with items A(PREVIEW) and B(SELECT), only B's
        // Route transfers become lines.
        private fun toLines(state: RoutePlanner.State): Map<String, PolylineOptions> =
            (state.search as? RoutePlanner.Result.Success)
                ?.let {
                    // 選択されている経路
                    val routes = (it.items.find { it.select ==  RoutePlanner.SelectMode.SELECT }
                        ?: it.items.find { it.select ==  RoutePlanner.SelectMode.PREVIEW }
                            ?: return emptyMap()
                        ).transfer.filterIsInstance<RoutePlanner.Transport.Route>()
                    // Each line is used as a map entry, so if two routes share a key, the later one
                    // wins.
                    mapOf(*routes.map { it.line }.toTypedArray())
                }
                ?: emptyMap()

        override fun executeIntent(intent: LifecycleEvent.Event) {
            // Each intent gets its own coroutine so that handleIntent can suspend in
            // cancelAndJoin.
            scope.launch {
                handleIntent(intent)
            }
        }

        private suspend fun handleIntent(intent: LifecycleEvent.Event) {
            when (intent) {
                LifecycleEvent.Event.OnResume -> observeStateFlow()

                LifecycleEvent.Event.OnPause -> collectEvents()
            }
        }

        // 選択中の経路の路線を地図の状態と合わせて反映し続ける
        private suspend fun observeStateFlow() {
            // Joining the old collector first stops two collectors from syncing the overlay at
            // once after repeated resumes.
            job?.cancelAndJoin()
            job = store.states.distinctUntilChanged()
                .map {
                    toLines(it)
                }
                .flowOn(Dispatchers.Default)
                .combine(eventBus.controllerState.filterNotNull().distinctUntilChanged()) { v1, v2 ->
                    intentQueue.sync(v2, v1)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        /**
         * 監視を止めて表示中の路線を消す
         */
        private suspend fun collectEvents() {
            // The flow is joined before the clear, so a sync still in flight cannot redraw the
            // lines afterwards.
            job?.cancelAndJoin()
            job = null
            // The clear runs on Main, the same dispatcher the sync runs on.
            withContext(Dispatchers.Main.immediate) {
                intentQueue.clearAll()
            }
        }
    }
}
