/*
 * Contract of the Kyiv top-up store: intents ask to buy a typed count or to close, states report
 * idle, an error, the amount to pay or done, and no labels are published.
 */
package app.transit.kyiv

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Topping up a Kyiv card: a number of trips bought (func=travelCardBuyProduct), whose payment page
 * the store opens.
 */
interface TransitPurchaseKyivStore : Store<TransitPurchaseKyivStore.Intent, TransitPurchaseKyivStore.State, Nothing> {

    sealed interface Intent {
        /**
         * count is raw text; the factory trims and parses it.
         */
        data class Number(val count: String) : Intent
        data object Close : Intent
    }

    sealed interface State {
        data object Idle : State
        /** The server's error text, or null when there is none. */
        data class Error(val message: String?) : State
        /** The amount to pay, as the server gave it; its payment page is open. */
        data class Info(val rawText: String) : State
        data object Done : State
    }
}
