/*
 * Runs the city's card list as an MVIKotlin store. Each change goes through the repository, then
 * the cards are reloaded from the database and dispatched whole, so the state mirrors the saved
 * rows. The executor finds cards by number in the current state, and each balance request is
 * wrapped in Updating messages that mark the card as busy. autoInit is false, so the owner must
 * initialise the store, and its dispose also closes the Koin scope the injected services come
 * from.
 */
package cardlist

import app.data.TransitCard
import app.sync3.AppDatabase
import app.sync3.SyncRepository4
import app.transit.main.other.impl.TransitOtherStore.Event
import app.transit.main.other.impl.TransitOtherStore.State
import cardlist.CardListStore.Intent
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import velvetec.BalanceService

/**
 * Builds the store of the cards of the city [cityId] (the operator's payee id): on start it reads
 * the city's saved cards, asks for the list or for adding a card, and fetches each card's balance
 * from the operator ([BalanceService], kept in the card's `trips`). The balance service lives in
 * the feature's scope `transit_other` (cardlist/TransitOtherModule), closed with the store.
 * cardlist/TransitOtherComponentImpl makes one.
 */
class TransitOtherStoreFactory(private val cityId: Int) : KoinScopeComponent {

    /**
     * The injected fields below resolve lazily from this scope on first use.
     */
    override val scope: Scope by TransitOtherModule.getLazyTransitOtherScope(this)

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val repository: SyncRepository4 by inject()
    private val balanceService: BalanceService by inject()

    fun create(): TransitOtherStore {
        val store = storeFactory.create(
            name = "TransitOtherStore",
            autoInit = false,
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ExecutorImpl,
            reducer = ReducerImpl,
        )
        // Delegates everything to the built store and adds only the closing of the scope to
        // dispose, after the store has stopped.
        return object : TransitOtherStore, Store<Intent, State, Event> by store {
            override fun dispose() {
                store.dispose()
                scope.close()
            }
        }
    }

    private sealed interface Msg {
        data class Loaded(val items: List<TransitCard>, val selectIndex: Int) : Msg
        data class Selected(val index: Int) : Msg
        data class Updating(val number: String, val updating: Boolean) : Msg
    }

    private object ReducerImpl : Reducer<State, Msg> {
        /**
         * Loaded replaces both the list and the selection. Updating adds the number when a fetch
         * starts and removes it when the fetch ends, so starting and then finishing "123" leaves
         * updatingItems as it was.
         */
        override fun State.reduce(msg: Msg): State = when (msg) {
            is Msg.Loaded -> copy(selectIndex = msg.selectIndex, items = msg.items)
            is Msg.Selected -> copy(selectIndex = msg.index)
            is Msg.Updating -> copy(
                updatingItems = if (msg.updating) updatingItems + msg.number else updatingItems - msg.number,
            )
        }
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Unit, State, Msg, Event>() {

        override fun executeAction(action: Unit) {
            // Here scope is the executor's own coroutine scope, not the Koin scope, so these jobs
            // end when the store is disposed.
            scope.launch {
                val cards = load()
                // The first load selects the first card. An empty list opens the insert screen,
                // otherwise the list opens, and each card's balance is then fetched in its own
                // child coroutine so one slow card does not hold up the others.
                dispatch(Msg.Loaded(cards, 0))
                publish(if (cards.isEmpty()) Event.OpenInsert else Event.OpenList)
                cards.forEach { launch { updateBalance(it.number) } }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.Select -> dispatch(Msg.Selected(intent.index))
                // The insert screen has saved the card: the list is read again, shows it selected,
                // and its balance is asked for.
                is Intent.Insert -> scope.launch {
                    val cards = load()
                    // indexOfFirst gives -1 when the reloaded list lacks the inserted id, and
                    // coerceAtLeast turns that into 0, the first card.
                    dispatch(Msg.Loaded(cards, cards.indexOfFirst { it.id == intent.card.id }.coerceAtLeast(0)))
                    updateBalance(intent.card.number)
                }
                is Intent.Remove -> scope.launch { remove(intent.number) }
                is Intent.Rename -> scope.launch {
                    // The card is looked up in the current state, so a number the state has not
                    // loaded yet is ignored.
                    val card = find(intent.number) ?: return@launch
                    repository.updateItem(card.id, intent.name)
                    dispatch(Msg.Loaded(load(), state().selectIndex))
                }
                is Intent.Update -> scope.launch { updateBalance(intent.number) }
            }
        }

        /** A failed request keeps the balance shown before. */
        private suspend fun updateBalance(number: String) {
            dispatch(Msg.Updating(number, true))
            // Only a successful result writes anything. The card is looked up again after the
            // request, so a card removed in the meantime is skipped.
            balanceService.fetchBalance(cityId, number).onSuccess { balance ->
                val card = find(number)
                if (card != null) {
                    repository.deleteItem(card.id, balance)
                    dispatch(Msg.Loaded(load(), state().selectIndex))
                }
            }
            // Runs after a failed result as well as a successful one, so the busy mark is cleared
            // either way.
            dispatch(Msg.Updating(number, false))
        }

        private suspend fun remove(number: String) {
            val card = find(number) ?: return
            repository.markItem(card.id)
            val cards = load()
            // Keeps the selection but clamps it to the last card: index 2 with two cards left
            // becomes 1, and with none left, cards.size - 1 is -1, which is raised to 0.
            dispatch(Msg.Loaded(cards, state().selectIndex.coerceAtMost((cards.size - 1).coerceAtLeast(0))))
            // Only when no card is left does the screen turn to adding one.
            if (cards.isEmpty()) publish(Event.OpenInsert)
        }

        private fun find(number: String): TransitCard? = state().items.firstOrNull { it.number == number }
    }

    private suspend fun load(): List<TransitCard> = withContext(Dispatchers.IO) {
        // Read on the IO dispatcher so the database query stays off the executor's thread.
        database.transitCardQueries.selectByCityId(cityId).executeAsList()
    }
}
