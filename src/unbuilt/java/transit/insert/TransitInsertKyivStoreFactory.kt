package transit.insert

import app.data.TransitCard
import cache.CardCache
import com.arkivanov.mvikotlin.core.store.Reducer
import app.viewmodel.Store
import app.binding2.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sync3.SyncRepository4
import time.Clock
import transit.insert.TransitInsertKyivStore.Action
import transit.insert.TransitInsertKyivStore.State
import app.travelcard2.TravelCardRepository

/**
 * Builds the card-insert store. Its dependencies are resolved through Koin on first use.
 */
class TransitInsertKyivStoreFactory(
    private val onCreate: (TransitCard) -> Unit,
) : KoinComponent {

    private val storeFactory: StoreFactory by inject()
    private val repository: SyncRepository4 by inject()
    private val transitRepository: TravelCardRepository by inject()
    private val cache: CardCache by inject()
    private val clock: Clock by inject()

    fun create(): TransitInsertKyivStore =
        object : TransitInsertKyivStore, Store<Action, State, Nothing> by storeFactory.create(
            initialState = State(),
            executorFactory = ::ExecutorImpl,
            reducer = Reducer<State, State> { message -> message },
        ) {}

    private inner class ExecutorImpl : CoroutineExecutor<Action, Nothing, State, State, Nothing>() {

        override fun executeIntent(intent: Action) {
            // Only CodeEntered starts work here; every other action is ignored.
            when (intent) {
                is Action.CodeEntered -> {
                    // The number is read when the code arrives, so a later phone edit does not
                    // change this confirmation.
                    val number = state().number
                    scope.launch { confirm(number, intent.code) }
                }

                else -> Unit
            }
        }

        private suspend fun confirm(number: String, code: String) {
            val card = transitRepository.confirm(number, code)
            val factory = this@TransitInsertKyivStoreFactory
            // Saving runs in its own coroutine, so confirm returns before the card is saved.
            scope.launch { factory.repository.save(card) }
        }
    }
}
