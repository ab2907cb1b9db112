/*
 * Hosts a headless fragment that opens the Google sign-in screen and hands the outcome to a
 * one-shot callback. requestAccount waits until the fragment is created, stores the listener and
 * launches the client's sign-in intent; onResult takes that listener back out and reports either a
 * LoginClicked intent or the failure.
 */
package app.login2

import android.content.res.Resources
import androidx.activity.result.ActivityResult
import app.login2.AuthRequest.Intent2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleSignInFragment : Fragment(), KoinComponent {

    private var listener: ((Result<Intent2>) -> Unit)? = null

    private val client: GoogleSignInClient by inject()

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onResult)

    private fun onResult(result: ActivityResult) {
        // A result with no pending listener is dropped, and clearing the field before invoking
        // means each listener is called at most once.
        val listener = listener ?: return
        this.listener = null
        listener(
            runCatching {
                // getResult rethrows a failed sign-in as ApiException, which runCatching turns
                // into a failed Result.
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                    .buildIntent()
            }
        )
    }

    fun requestAccount(listener: (Result<Intent2>) -> Unit) {
        // A second call before the first result arrives replaces the stored listener.
        lifecycleScope.launchWhenCreated {
            (this@GoogleSignInFragment).listener = listener
            resultLauncher.launch(client.signInIntent)
        }
    }

    /**
     * A missing id token, display name or email throws NotFoundException and so fails the Result;
     * only the photo may be null.
     */
    private fun GoogleSignInAccount.buildIntent() =
        Intent2.LoginClicked(
            token = idToken ?: throw Resources.NotFoundException(),
            name = displayName ?: throw Resources.NotFoundException(),
            email = email ?: throw Resources.NotFoundException(),
            photo = photoUrl?.toString(),
        )

    companion object
}
