/*
 * Routes sign-in and sign-out to the Google and Facebook helpers, picking the provider by
 * credential type and running both sign-outs at the same time.
 */
package app.login2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class LoginStoreFactory(
    private val google: GoogleSignInHelper,
    private val facebook: SocialAccountLoader,
) : AuthRequest {

    // Signs out of Google and Facebook in parallel; any thrown failure becomes a failed Result.
    override suspend fun signOutAll(): Result<Unit> = runCatching {
        // coroutineScope waits for both async tasks, and a failure in one cancels the other before
        // the error reaches runCatching.
        coroutineScope {
            listOf(
                async { google.logoutFromGoogle() },
                async { facebook.signOut() },
            ).awaitAll()
        }
    }

    override suspend fun signIn(state: AuthRequest.Credentials): Result<AuthRequest.Intent2> {
        // The chosen helper's Result is returned unchanged.
        return when (state) {
            AuthRequest.Credentials.GOOGLE -> google.loginWithGoogle()
            AuthRequest.Credentials.FACEBOOK -> facebook.signIn()
            AuthRequest.Credentials.APPLE -> TODO()
        }
    }
}
