/*
 * Builds an MVIKotlin login store whose executor turns UI intents into authentication calls and
 * dispatches each resulting state directly as its message. When the store starts, the bootstrapper
 * sends one Unit action, which restores a saved user name as a success state. Each intent and the
 * action run in their own coroutine on the executor scope, so results arrive asynchronously and
 * may interleave. Dependencies are resolved lazily from Koin.
 */
package app.login

import app.api.AuthRepository
import app.login2.AuthRequest
import app.sync4.UserNameStore
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginStoreFactory : KoinComponent {

    private val store: StoreFactory by inject()
    private val loginUseCase: AuthRepository by inject()
    private val tokenProvider: UserNameStore by inject()

    fun createStore(): LoginStore = LoginStoreWrapper(this)

    /**
     * Forwards every Store member to a store built by the injected StoreFactory, so each wrapper
     * gets its own store and executor.
     */
    class LoginStoreWrapper(factory: LoginStoreFactory) :
        LoginStore,
        Store<LoginStore.Intent2, LoginStore.State, Nothing> by factory.store.create(
            name = "LoginStore",
            initialState = LoginStore.State.IdleState,
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = { factory.LoginViewModel() },
            // Each dispatched message is the new state.
            reducer = Reducer<LoginStore.State, LoginStore.State> { it },
        )

    /**
     * Inner so it can reach the factory's injected repository and user name store.
     */
    private inner class LoginViewModel : CoroutineExecutor<LoginStore.Intent2, Unit, LoginStore.State, LoginStore.State, Nothing>() {

        override fun executeAction(action: Unit) {
            scope.launch { restoreSession() }
        }

        override fun executeIntent(intent: LoginStore.Intent2) {
            scope.launch { handleIntent(intent) }
        }

        private suspend fun handleIntent(intent: LoginStore.Intent2) {
            when (intent) {
                // RegisterClicked sends Google credentials and LoginClicked sends Facebook
                // credentials, as mapped here.
                LoginStore.Intent2.AppleClicked -> performLogin(AuthRequest.Credentials.APPLE)
                LoginStore.Intent2.RegisterClicked -> performLogin(AuthRequest.Credentials.GOOGLE)
                LoginStore.Intent2.LoginClicked -> performLogin(AuthRequest.Credentials.FACEBOOK)
                LoginStore.Intent2.AccountSelected -> checkSession()
                LoginStore.Intent2.DialogDismissed -> logout()
                LoginStore.Intent2.Retry -> dispatch(LoginStore.State.IdleState)
            }
        }

        private suspend fun performLogin(credentials: AuthRequest.Credentials) {
            // fold turns each authenticate result into exactly one state: success wraps the
            // returned value and failure goes through mapError.
            dispatch(
                loginUseCase.authenticate(credentials).fold(
                    onSuccess = LoginStore.State::SuccessState,
                    onFailure = ::mapError,
                )
            )
        }

        private suspend fun logout() {
            // On failure nothing is dispatched, so the current state stays as it was.
            loginUseCase.logout().onSuccess {
                dispatch(LoginStore.State.IdleState)
            }
        }

        private suspend fun checkSession() {
            loginUseCase.login().onSuccess {
                dispatch(LoginStore.State.IdleState)
            }
        }

        private suspend fun restoreSession() {
            // A null user name dispatches nothing, leaving the initial IdleState.
            tokenProvider.getUserName()?.let {
                dispatch(LoginStore.State.SuccessState(it))
            }
        }

        // A cancellation returns to IdleState instead of showing an error; any other throwable
        // becomes ErrorState with its message, which may be null.
        private fun mapError(e: Throwable) = when (e) {
            is CancellationException -> LoginStore.State.IdleState
            else -> LoginStore.State.ErrorState(e.message)
        }
    }
}
