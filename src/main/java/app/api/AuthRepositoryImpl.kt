/*
 * Chains the sign-in provider, the server client and three device stores, and publishes each
 * outcome on a shared flow. Every public call wraps its steps in runCatching. Any failure,
 * including one thrown by getOrThrow, therefore comes back as a failed Result and skips the steps
 * after it.
 */
package app.api

import app.login2.AuthRequest
import app.sync4.TokenSync
import app.sync4.UserImageStore
import app.sync4.UserNameStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The user's account: a provider's sign-in (AuthRequest) is turned into the app's token by the
 * server (ApiClient.authorize); the token, the user's name and picture are kept on the device.
 * logout signs out of the providers and forgets the user; login, the other way the account screen
 * ends a session, deletes the account on the server first. Each change is announced on
 * observeState (LoginAction, LogoutAction).
 */
class AuthRepositoryImpl(
    private val apiClient: ApiClient,
    private val authRequest: AuthRequest,
    private val userNameStore: UserNameStore,
    private val tokenSync: TokenSync,
    private val userImageStore: UserImageStore,
) : AuthRepository {

    /**
     * No replay and no buffer: emit suspends until every current collector takes the action, and
     * an action emitted with no collector is lost.
     */
    private val actions = MutableSharedFlow<AuthRepository.Action>()

    override fun observeState(): Flow<AuthRepository.Action> = actions.asSharedFlow()

    /** Signs in with the provider and authorizes the account; gives the user's name. */
    override suspend fun authenticate(credentials: AuthRequest.Credentials): Result<String> = runCatching {
        val account = authRequest.signIn(credentials).getOrThrow()
        val token = apiClient.authorize(account).getOrThrow()
        // The token is saved before the profile, so a failure while storing the name or picture
        // still leaves the token saved, though the Result reports failure.
        tokenSync.saveToken(token)
        userNameStore.setUserName(account.name)
        // An account without a photo clears any picture left from an earlier user.
        account.photo?.let { userImageStore.setImageUrl(it) } ?: userImageStore.removeImageUrl()
        actions.emit(AuthRepository.Action.LoginAction.INSTANCE)
        account.name
    }

    /** Deletes the account on the server, then logs out. */
    override suspend fun login(): Result<Unit> = runCatching {
        // With no saved token nothing is deleted and the Result fails.
        val token = tokenSync.tokenFlow.value ?: throw IllegalStateException("not logged in")
        apiClient.deleteUser(token).getOrThrow()
        // Local logout runs only after the server deletion has succeeded.
        logout().getOrThrow()
    }

    override suspend fun logout(): Result<Unit> = runCatching {
        // If a step throws, the steps after it are skipped and LogoutAction is not emitted.
        authRequest.signOutAll()
        tokenSync.clearToken()
        userNameStore.removeUserName()
        userImageStore.removeImageUrl()
        actions.emit(AuthRepository.Action.LogoutAction.INSTANCE)
    }
}
