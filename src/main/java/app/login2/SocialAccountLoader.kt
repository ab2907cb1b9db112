/*
 * Signs in with Facebook and turns the login into a FacebookAccount intent. signIn runs three
 * steps in order: logIn registers a callback and starts an email-permission login, suspending
 * until success, cancel or error; requestProfile then sends a Graph "me" request with the new
 * access token; toAccount maps the JSON into the account. Any exception from these steps becomes a
 * failed Result.
 */
package app.login2

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import activityholder.ActivityHolder
import app.login2.AuthRequest.Intent2
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject

class SocialAccountLoader(private val activity: ActivityHolder) {

    /**
     * Created on first use and shared by every login.
     */
    private val graphApi by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Fails when any level of picture.data.url is absent; toAccount turns that failure into a null
     * photo.
     */
    private fun JSONObject.pictureUrl(): Result<String> =
        runCatching {
            getJSONObject("picture").getJSONObject("data").getString("url")
        }

    private suspend fun requestProfile(result: LoginResult): JSONObject? =
        suspendCoroutine { cnt ->
            GraphRequest.newMeRequest(result.accessToken) { resp, _ ->
                cnt.resume(resp)
            }.also {
                // Limits the response to the three fields toAccount reads.
                it.parameters = bundleOf("fields" to "id, name, picture")
            }.executeAsync()
        }

    private fun JSONObject.toAccount(token: String): Intent2.FacebookAccount =
        try {
            Intent2.FacebookAccount(
                token = token,
                id = getString("id"),
                name = getString("name"),
                photo = pictureUrl().getOrNull()
            )
        } catch (e: JSONException) {
            // A missing id or name is reported as NotFoundException.
            throw Resources.NotFoundException()
        }

    private suspend fun logIn(mgr: LoginManager, act: FragmentActivity): LoginResult =
        suspendCoroutine { cnt ->
            mgr.registerCallback(graphApi, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    cnt.resume(result)
                }

                override fun onCancel() {
                    // Cancellation surfaces as an exception, so signIn returns a failed Result
                    // rather than an account.
                    cnt.resumeWithException(CancellationException())
                }

                override fun onError(error: FacebookException) {
                    cnt.resumeWithException(Throwable(error.message))
                }
            })

            // The callback is registered first so the login outcome can be delivered to it.
            mgr.logInWithReadPermissions(act, graphApi, listOf("email"))
        }

    suspend fun signIn(): Result<Intent2.FacebookAccount> =
        runCatching {
            val act = activity.activityOrNull ?: throw Resources.NotFoundException()
            val mgr = LoginManager.getInstance()
            val result = logIn(mgr, act)
            val profile = requestProfile(result)
            // A null profile throws NullPointerException here, which runCatching turns into a
            // failure.
            profile!!.toAccount(result.accessToken.token)
        }

    suspend fun signOut() =
        runCatching {
            LoginManager.getInstance().logOut()
        }

    private companion object
}
