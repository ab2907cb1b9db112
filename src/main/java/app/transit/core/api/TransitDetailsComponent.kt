/*
 * Contract of the selected card's row: an observable state, the currency code to show and a top-up
 * request.
 */
package app.transit.core.api

import com.arkivanov.decompose.value.Value

/** The selected transport card's row: its number, its balance (or that it is being updated) and the top-up. */
interface TransitDetailsComponent {
    val state: Value<State>
    val currencyCode: String
    fun onReplenish()

    /**
     * Defaults give an empty id and number and a Ready balance with empty trips.
     */
    data class State(val id: String = "", val number: String = "", val state: CardState = CardState.Ready(trips = ""))

    sealed class CardState {
        data class Ready(val trips: String) : CardState()
        data object Updating : CardState()
    }
}
