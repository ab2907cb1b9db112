/*
 * Declares the actions, the state and its status for adding a card; the store emits no labels.
 */
package transit.insert

import com.arkivanov.mvikotlin.core.store.Store

/**
 * Adding a Kyiv card: its number, the code checked with it (func=travelCardCheckNumber) and its
 * name; the card is saved once the check has found it.
 */
interface TransitInsertKyivStore : Store<TransitInsertKyivStore.Action, TransitInsertKyivStore.State, Nothing> {

    sealed interface Action {
        data class PhoneEntered(val number: String) : Action
        data class CodeEntered(val code: String) : Action
        data class EmailEntered(val name: String) : Action
        data object Resend : Action
    }

    /**
     * A fresh State has empty fields and no status.
     */
    data class State(
        val number: String = "",
        val code: String = "",
        val name: String = "",
        val status: Status? = null,
    )

    /**
     * Three outcomes: Progress while checking, Verified, or NotFound.
     */
    sealed interface Status {
        data object Progress : Status
        data object Verified : Status
        data object NotFound : Status
    }
}
