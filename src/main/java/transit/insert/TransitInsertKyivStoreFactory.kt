/*
 * Builds the store that checks a card number and code against the travel card repository. Once the
 * card is verified, the store saves it as a TransitCard and passes it to onCreate. Dependencies
 * are resolved from Koin. The expected order is PhoneEntered to set the number, then CodeEntered
 * to start a check, then Resend to save.
 */
package transit.insert

import app.data.TransitCard
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sync3.SyncRepository4
import kotlinx.datetime.Clock
import transit.insert.TransitInsertKyivStore.Action
import transit.insert.TransitInsertKyivStore.State
import app.travelcard2.TravelCardRepository
import app.registry.FieldRegistry
import app.strings.StringProvider
import app.sync3.AppDatabase
import ids.CardIdFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import transit.insert.TransitInsertKyivStore.Status

class TransitInsertKyivStoreFactory(
    private val onCreate: (TransitCard) -> Unit,
) : KoinComponent {

    /**
     * Each dependency is resolved lazily on first use.
     */
    private val storeFactory: StoreFactory by inject()
    private val repository: SyncRepository4 by inject()
    private val transitRepository: TravelCardRepository by inject()
    private val clock: Clock by inject()
    private val database: AppDatabase by inject()
    private val strings: StringProvider by inject()

    fun create(): TransitInsertKyivStore =
        object : TransitInsertKyivStore, Store<Action, State, Nothing> by storeFactory.create(
            initialState = State(),
            executorFactory = ::ExecutorImpl,
            reducer = Reducer<State, State> { message -> message },
        ) {}

    private inner class ExecutorImpl : CoroutineExecutor<Action, Nothing, State, State, Nothing>() {

        override fun executeIntent(intent: Action) {
            // A new number or code drops the last check; the confirm button (Resend) saves a found card.
            when (intent) {
                is Action.CodeEntered -> {
                    // The number is read before launching, so the check uses the number held when
                    // the code arrived.
                    val number = state().number
                    // Cancelling the earlier check stops its result from overwriting the status
                    // for a newer code.
                    check?.cancel()
                    check = scope.launch { confirm(number, intent.code) }
                }

                is Action.PhoneEntered -> {
                    check?.cancel()
                    // Clearing the status drops Verified, so a new CodeEntered is needed before
                    // saving.
                    dispatch(state().copy(number = intent.number, status = null))
                }

                is Action.EmailEntered -> dispatch(state().copy(name = intent.name))

                // The save job is not kept in check, so later input does not cancel it.
                Action.Resend -> scope.launch { save() }

                else -> Unit
            }
        }

        private var check: Job? = null

        private suspend fun confirm(number: String, code: String) {
            // For example, number "123" with a blank code stores the code, sets the status to null
            // and skips the repository call.
            dispatch(state().copy(code = code, status = if (number.isBlank() || code.isBlank()) null else Status.Progress))
            if (number.isBlank() || code.isBlank()) return
            // A failed call (getOrNull gives null) or any result other than Success counts as
            // NotFound.
            val found = transitRepository.checkCardNumber(number, code).getOrNull() == TravelCardRepository.CheckResult.Success
            dispatch(state().copy(status = if (found) Status.Verified else Status.NotFound))
        }

        /** Saves the checked card under Kyiv's city (the city the card remote names) and hands it on. */
        private suspend fun save() {
            val state = state()
            // Without Verified, saving does nothing.
            if (state.status != Status.Verified) return
            val cityId = withContext(Dispatchers.IO) {
                // All cities are loaded on the IO dispatcher and the first one with a matching key
                // is taken. With no match, save returns without saving.
                database.cityQueries.selectAll().executeAsList().firstOrNull { it.key == CITY_KEY }?.id
            } ?: return
            val card = TransitCard(
                CardIdFactory.create(cityId, state.number),
                cityId,
                state.number,
                state.name.ifBlank { strings.getString(FieldRegistry.defaultName) },
                null,
                null,
            )
            val factory = this@TransitInsertKyivStoreFactory
            // onCreate runs only after saveAndSync succeeds. A failure leaves the state unchanged.
            factory.repository.saveAndSync(card).onSuccess { onCreate(card) }
        }
    }
}

private const val CITY_KEY = "kyiv"
