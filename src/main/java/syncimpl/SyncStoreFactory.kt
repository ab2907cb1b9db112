package syncimpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.sync.Gateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sync2.SyncController
import app.login3.SyncContract
import app.sync4.NotifyCounterSync
import app.sync4.RemoteTimeSync
import app.sync4.SyncTimeStore
import app.sync4.TokenSync

/**
 * Builds an MVIKotlin store whose executor turns five injected flows into a sync state and handles
 * two user actions; the store's state and messages are the same type.
 */
class SyncStoreFactory : KoinComponent {

    /**
     * Each dependency is resolved lazily from Koin on first access, so a missing binding fails
     * when the executor first uses it rather than when this factory is created.
     */
    private val factory: StoreFactory by inject()
    private val store: Gateway by inject()
    private val localSource: TokenSync by inject()
    private val remoteSource: SyncTimeStore by inject()
    private val settings: NotifyCounterSync by inject()
    private val clock: RemoteTimeSync by inject()

    // The store's messages are whole states, so the reducer just takes the new one.
    fun createStore(): SyncContract =
        object : SyncContract, Store<SyncContract.Action, SyncController.SyncState, Any> by factory.create(
            name = "SyncStore",
            initialState = SyncController.SyncState.Empty.INSTANCE as SyncController.SyncState,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = this@SyncStoreFactory::SyncStoreActor,
            reducer = { it }
        ) {}

    /**
     * Inner, so it can read the factory's injected sources; the executor factory reference creates
     * one instance per store.
     */
    inner class SyncStoreActor :
        CoroutineExecutor<SyncContract.Action, Unit, SyncController.SyncState, SyncController.SyncState, Nothing>() {

        /**
         * SimpleBootstrapper(Unit) sends a single Unit action at startup, so the combined flow is
         * started once per store and is cancelled with the executor's scope.
         */
        override fun executeAction(action: Unit) {
            buildFlow()
        }

        /**
         * Each intent gets its own coroutine, so a suspending load does not hold up later intents,
         * and two RequestSync intents can overlap.
         */
        override fun executeIntent(intent: SyncContract.Action) {
            scope.launch { handleIntent(intent) }
        }

        private suspend fun handleIntent(action: SyncContract.Action) {
            when (action) {
                SyncContract.Action.RequestSync.INSTANCE -> store.loadItem()
                SyncContract.Action.Close.INSTANCE -> settings.resetCounter()
            }
        }

        private fun buildFlow(): Job {
            // combine waits until all five flows have emitted once, then recomputes from the
            // latest values whenever any one changes; toState runs on Default and dispatch on
            // Main.
            return combine(
                    localSource.tokenFlow,
                    settings.counterFlow,
                    remoteSource.syncTimeFlow,
                    clock.timeFlow,
                    store.syncingStateFlow,
                    ::toState
                ).flowOn(Dispatchers.Default)
                .onEach(::dispatch)
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }

        // Without a token the counter decides; with one, a running sync or differing times decide.
        private fun toState(
            t: String?,
            counter: Int?,
            remoteTime: Instant?,
            clock: Instant?,
            syncing: Boolean
        ) = when {
            // Example: with no token, a null or 0 counter gives Login and a counter of 3 gives
            // Empty, whatever the syncing flag says.
            t == null && counter == null -> SyncController.SyncState.Login.INSTANCE
            t == null && counter != null -> when (counter > 0) {
                true -> SyncController.SyncState.Empty.INSTANCE
                false -> SyncController.SyncState.Login.INSTANCE
            }
            syncing -> SyncController.SyncState.Progress.INSTANCE
            // Example: with a token, not syncing, and the two instants unequal, this gives
            // RequestSync; if either is null, it gives Empty.
            remoteTime != null && clock != null && remoteTime != clock -> SyncController.SyncState.RequestSync.INSTANCE
            else -> SyncController.SyncState.Empty.INSTANCE
        }

    }
}
