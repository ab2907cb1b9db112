/*
 * An MVIKotlin store contract: the view sends object intents, and the state is idle, an error with
 * an optional message, or signed in under a name. Its label type is Nothing, so it never emits
 * one-off events.
 */
package app.login

import com.arkivanov.mvikotlin.core.store.Store

/** The login screen's store: the sign-in buttons, the signed-in account and its error. */
interface LoginStore : Store<LoginStore.Intent2, LoginStore.State, Nothing> {

    sealed interface Intent2 {
        data object AppleClicked : Intent2
        data object RegisterClicked : Intent2
        data object LoginClicked : Intent2
        data object AccountSelected : Intent2
        data object DialogDismissed : Intent2
        data object Retry : Intent2
    }

    sealed interface State {
        data object IdleState : State
        data class ErrorState(val message: String?) : State
        data class SuccessState(val name: String) : State
    }
}
