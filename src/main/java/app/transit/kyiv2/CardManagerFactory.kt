/*
 * Builds the Kyiv card list store with MVIKotlin from cards read out of the app database. Commands
 * become messages that the reducer folds into state. Repository calls change a card, and every
 * change rereads the whole list on the IO dispatcher. Labels tell the screen to show either the
 * list or the add-card screen. The store is created with autoInit off, so its owner must call init
 * before the bootstrapper runs the first load.
 */
package app.transit.kyiv2

import app.data.TransitCard
import app.sync3.AppDatabase
import app.sync3.SyncRepository4
import app.transit.kyiv2.CardManager.Action
import app.transit.kyiv2.CardManager.Command
import app.transit.kyiv2.CardManager.State
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds the Kyiv card list store ([CardManager]): on start it reads the saved cards and asks for
 * the list ([Action.OpenList]), or for adding a card when there is none ([Action.OpenInsert]).
 * The component gets no city id, so the list holds every saved card.
 */
class CardManagerFactory : KoinComponent {

    private val storeFactory: StoreFactory by inject()
    private val database: AppDatabase by inject()
    private val repository: SyncRepository4 by inject()

    fun create(): CardManager =
        object : CardManager, Store<Command, State, Action> by storeFactory.create(
            name = "CardManager",
            autoInit = false,
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::ExecutorImpl,
            reducer = ReducerImpl,
        ) {}

    private sealed interface Msg {
        data class Loaded(val items: List<TransitCard>, val selectIndex: Int) : Msg
        data class Selected(val index: Int) : Msg
        data class Updating(val number: String, val updating: Boolean) : Msg
    }

    private object ReducerImpl : Reducer<State, Msg> {
        /**
         * copy is called with positional arguments in State's constructor order: selectIndex,
         * items, updatingItems. Reordering State's properties would break these calls.
         */
        override fun State.reduce(msg: Msg): State = when (msg) {
            is Msg.Loaded -> copy(msg.selectIndex, msg.items, updatingItems)
            is Msg.Selected -> copy(msg.index, items, updatingItems)
            is Msg.Updating -> copy(
                selectIndex,
                items,
                if (msg.updating) updatingItems + msg.number else updatingItems - msg.number,
            )
        }
    }

    private inner class ExecutorImpl : CoroutineExecutor<Command, Unit, State, Msg, Action>() {

        override fun executeAction(action: Unit) {
            scope.launch {
                val cards = load()
                // The list is stored before the label is published, so a listener that reacts to
                // the label already finds the cards in state.
                dispatch(Msg.Loaded(cards, 0))
                publish(if (cards.isEmpty()) Action.OpenInsert.INSTANCE else Action.OpenList.INSTANCE)
            }
        }

        override fun executeIntent(intent: Command) {
            when (intent) {
                is Command.Select -> dispatch(Msg.Selected(intent.index))
                // The insert screen has saved the card: the list is read again and shows it.
                is Command.Insert -> scope.launch {
                    val cards = load()
                    // indexOfFirst gives -1 when the new card's id is missing from the reread
                    // list, and that is raised to 0. Example: an id found third gives index 2.
                    dispatch(Msg.Loaded(cards, cards.indexOfFirst { it.id == intent.card.id }.coerceAtLeast(0)))
                }
                is Command.Remove -> scope.launch { remove(intent.number) }
                is Command.Rename -> scope.launch {
                    // Cards are looked up in the loaded state, not in the database, so an unknown
                    // number does nothing.
                    val card = find(intent.number) ?: return@launch
                    repository.updateItem(card.id, intent.name)
                    dispatch(Msg.Loaded(load(), state().selectIndex))
                }
                is Command.Update -> scope.launch {
                    // The number is marked as updating only while the list reloads.
                    dispatch(Msg.Updating(intent.number, true))
                    dispatch(Msg.Loaded(load(), state().selectIndex))
                    dispatch(Msg.Updating(intent.number, false))
                }
            }
        }

        private suspend fun remove(number: String) {
            val card = find(number) ?: return
            repository.markItem(card.id)
            val cards = load()
            // Keeps the selection in range. Example: index 2 with two cards left becomes 1; with
            // no cards left, size - 1 is -1, raised to 0.
            dispatch(Msg.Loaded(cards, state().selectIndex.coerceAtMost((cards.size - 1).coerceAtLeast(0))))
            // Only when no card is left does the screen turn to adding one.
            if (cards.isEmpty()) publish(Action.OpenInsert.INSTANCE)
        }

        private fun find(number: String): TransitCard? = state().items.firstOrNull { it.number == number }
    }

    /**
     * Reads every saved card on the IO dispatcher, so the query runs off the calling thread.
     */
    private suspend fun load(): List<TransitCard> = withContext(Dispatchers.IO) {
        database.transitCardQueries.selectAll().executeAsList()
    }
}
