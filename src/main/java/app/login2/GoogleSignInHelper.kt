/*
 * Wraps Google login and logout as suspend calls: login finds or attaches the sign-in fragment on
 * the current activity under a fixed tag, then suspends until it reports back.
 */
package app.login2

import android.content.res.Resources
import activityholder.ActivityHolder
import app.login2.AuthRequest.Intent2
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleSignInHelper(
    private val client: GoogleSignInClient,
    private val manager: ActivityHolder,
) {

    suspend fun loginWithGoogle(): Result<Intent2> {
        // With no current activity this throws instead of returning a failed Result.
        val activity = manager.activityOrNull ?: throw Resources.NotFoundException()
        val fragmentManager = activity.supportFragmentManager
        val tag = "GOOGLE_LOGIN"

        // Reusing the fragment by tag keeps repeated logins from stacking fragments.
        val fragment = (fragmentManager.findFragmentByTag(tag) as? GoogleSignInFragment)
            ?: GoogleSignInFragment().also {
                fragmentManager
                    .beginTransaction()
                    .add(it, tag)
                    .commit()
            }

        return suspendCoroutine {
            fragment.requestAccount { result -> it.resume(result) }
        }
    }

    suspend fun logoutFromGoogle(): Result<Unit> =
        runCatching {
            // signOut returns a Task, so only exceptions thrown while starting it are caught here.
            client.signOut()
        }
}
