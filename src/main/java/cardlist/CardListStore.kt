/*
 * Select addresses a card by its position in the list. Remove, Rename and Update address it by
 * card number, and Insert carries the whole saved card.
 */
package cardlist

import app.data.TransitCard
import app.transit.main.other.impl.TransitOtherStore

/** The card list's name for the store of another city's cards ([TransitOtherStore]), with the intents it takes. */
interface CardListStore : TransitOtherStore {

    sealed interface Intent {
        data class Select(val index: Int) : Intent
        data class Insert(val card: TransitCard) : Intent
        data class Remove(val number: String) : Intent
        data class Rename(val number: String, val name: String) : Intent
        data class Update(val number: String) : Intent
    }
}
