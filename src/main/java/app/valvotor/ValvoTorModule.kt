/*
 * Builds an MVIKotlin store for route search options inside one city's Koin scope. On bootstrap
 * the executor loads a transport id-to-name map once and subscribes to three repository flows:
 * search type, transfers flag and transport access list. Each emission becomes a message that the
 * reducer copies into SearchState. Intents only write to the repositories, so the state changes
 * once the matching flow emits the new value.
 */
package app.valvotor

import app.compile.CompileSearchType
import app.compile.CompileTransfers
import app.compile.CompileTransportAccess
import app.valvotor.RouteSearchContract.SearchOption
import app.valvotor.RouteSearchContract.SearchState
import app.data.city.CityModule
import app.pages2.BatchPageRepository
import app.settings.model.RoutePriority
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ValvoTorModule(
    cityId : Int,
) : KoinScopeComponent {
    /**
     * The scope comes from CityModule.cityFlow for this cityId, and every inject() below resolves
     * from it.
     */
    override val scope: Scope by CityModule.cityFlow(this , cityId)

    private val settingsStore: StoreFactory by inject()

    /**
     * Each call builds a new wrapper, and with it a new store from the injected StoreFactory.
     */
    fun create(): RouteSearchContract {
        return ValvoTorStoreWrapper()
    }

    private val settingsRepository: BatchPageRepository by inject()

    private val typeRepository: CompileSearchType by inject()

    private val repository: CompileTransfers by inject()

    private val transferRepository: CompileTransportAccess by inject()

    private inner class ValvoTorViewModel :
        CoroutineExecutor<SearchOption, Unit, SearchState, ValvoTorMessage, Nothing>() {
        // flowOn only affects operators above it, so the source and map run on Default while
        // onEach dispatches on Main. The same pattern repeats in the two flows below.
        private fun createSettingsFlow(): Job = typeRepository.flow
            .map(ValvoTorMessage::Type)
            .flowOn(Dispatchers.Default)
            .onEach(::dispatch)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        private fun createFeedbackFlow(): Job = repository.flow
            .map(ValvoTorMessage::Transfers)
            .flowOn(Dispatchers.Default)
            .onEach(::dispatch)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        private fun createStatusFlow(): Job = transferRepository.flow
            .map(ValvoTorMessage::Transport)
            .flowOn(Dispatchers.Default)
            .onEach(::dispatch)
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        // Toggles the stored transfers flag
        private suspend fun sendCompileEnabled() {
            // Reads the value from state rather than from the repository, so before the first
            // Transfers emission it flips the SearchState default.
            val item = state().transfers
            repository.updateEnabled(!item)
        }

        private suspend fun loadSettings() {
            // On a failed result this returns silently and transportMap keeps its previous value.
            val items = settingsRepository.count().getOrNull() ?: return
            // If two items share an id, the later one wins, for example ids [3, 3] with names A
            // then B give {3=B}.
            val map = mapOf(*items.map { it.id to it.name }.toTypedArray())
            dispatch(ValvoTorMessage.DatabaseTransport(map))
        }

        private suspend fun processIntent(intent : SearchOption) {
            when (intent) {
                is SearchOption.TypeOption -> {
                    typeRepository.setSearchType(intent.type)
                }
                SearchOption.TransfersOption -> {
                    sendCompileEnabled()
                }
                is SearchOption.TransportOption -> {
                    transferRepository.setAccessList(intent.transports)
                }
            }
        }

        // Called once through the SimpleBootstrapper's Unit action. The one-off load and the three
        // subscriptions run concurrently, so their messages can arrive in any order.
        override fun executeAction(action: Unit) {
            scope.launch { loadSettings() }
            createSettingsFlow()
            createFeedbackFlow()
            createStatusFlow()
        }

        override fun executeIntent(intent: SearchOption) {
            // Each intent runs in its own coroutine in the executor's scope.
            scope.launch { processIntent(intent) }
        }

    }

    inner class ValvoTorStoreWrapper :
        RouteSearchContract,
        Store<SearchOption, SearchState, Nothing> by settingsStore.create(
            name = "ValvoTorStore",
            initialState = SearchState(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ValvoTorViewModel,
            reducer = ValvoTorReducer,
        )

    private sealed interface ValvoTorMessage {
        data class Type(val value: RoutePriority) : ValvoTorMessage
        data class Transfers(val value : Boolean) : ValvoTorMessage
        data class Transport(
            val value: List<Int>?,
        ) : ValvoTorMessage
        data class DatabaseTransport(
            val map: Map<Int , String >,
        ) : ValvoTorMessage
    }
    private object ValvoTorReducer : Reducer<SearchState, ValvoTorMessage>  {
        /**
         * Each message replaces exactly one field and leaves the others as they were. A null
         * transport list is stored as given.
         */
        override fun SearchState.reduce(msg: ValvoTorMessage): SearchState {
            return when ( msg ) {
                is ValvoTorMessage.Type -> {
                    copy(type = msg.value )
                }
                is ValvoTorMessage.Transfers -> {
                    copy(transfers = msg.value )
                }
                is ValvoTorMessage.Transport -> {
                    copy(transports = msg.value )
                }
                is ValvoTorMessage.DatabaseTransport -> {
                    copy(transportMap = msg.map )
                }
            }
        }
    }

}
