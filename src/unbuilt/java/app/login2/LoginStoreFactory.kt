package app.login2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class LoginStoreFactory(
    private val google: GoogleSignInHelper,
    private val facebook: SocialAccountLoader,
) : LoginStore {

    // Signs out of Google and Facebook in parallel; any thrown failure becomes a failed Result.
    override suspend fun signInAll(): Result<Unit> = runCatching {
        // coroutineScope waits for both jobs; if either throws, the other is cancelled and the
        // exception reaches runCatching.
        coroutineScope {
            listOf(
                async { google.logoutFromGoogle() },
                async { facebook.signOut() },
            ).awaitAll()
        }
    }

    /**
     * Each branch returns its helper's Result directly, without wrapping it again.
     */
    override suspend fun signIn(state: LoginStore.State): Result<Unit> {
        return when (state) {
            LoginStore.State.GOOGLE -> google.loginWithGoogle()
            LoginStore.State.FACEBOOK -> facebook.signIn()
            LoginStore.State.APPLE -> TODO()
        }
    }
}
