/*
 * Contract of another city's card store: it takes the card list intents and holds the saved cards,
 * the selected index and the numbers being updated. Two events pick between the list and the
 * add-card screen.
 */
package app.transit.main.other.impl

import app.data.TransitCard
import cardlist.CardListStore
import com.arkivanov.mvikotlin.core.store.Store

/**
 * Another city's transport cards: the saved cards of the city with their balances (`trips`), the
 * selected one, and the numbers whose balance is being updated. On start it asks for the list
 * ([Event.OpenList]), or for adding a card when there is none ([Event.OpenInsert]). Its intents
 * are [CardListStore.Intent]: the card list names the store [CardListStore], the feature
 * [cardlist.TransitOtherStore], which [cardlist.TransitOtherStoreFactory] makes.
 */
interface TransitOtherStore : Store<CardListStore.Intent, TransitOtherStore.State, TransitOtherStore.Event> {

    /**
     * selectIndex points into items; updatingItems holds card numbers.
     */
    data class State(
        val selectIndex: Int = 0,
        val items: List<TransitCard> = emptyList(),
        val updatingItems: Set<String> = emptySet(),
    )

    sealed interface Event {
        data object OpenList : Event
        data object OpenInsert : Event
    }
}
