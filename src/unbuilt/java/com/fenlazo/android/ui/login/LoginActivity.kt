/*
 * Signs the user in with a Google or Huawei account, then shows their name with a logout button.
 * onCreate binds the views and shows only the sign-in buttons whose mobile service is available.
 * It then builds the Google client and attaches the injected presenter last. Each button launches
 * its provider's sign-in intent through an activity-result launcher. The returned account becomes
 * a sign-in request for presenter.signIn, and the presenter answers through the LoginView methods,
 * which swap the login and user-data containers.
 */
package com.fenlazo.android.ui.login

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.fenlazo.android.R
import com.fenlazo.android.ui.BaseActivity
import com.fenlazo.data.remote.api.auth.request.GoogleSignInRequest
import com.fenlazo.data.remote.api.auth.request.HuaweiSignInRequest
import com.fenlazo.domain.usecase.auth.AuthUseCase
import com.fenlazo.services.mobile.MobileServicesManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.result.AuthHuaweiId
import javax.inject.Inject
import timber.log.Timber

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var mobileServicesManager: MobileServicesManager

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * result API requires. Any throwable from reading the result is only logged, so the user sees
     * nothing.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleGoogleTask(task)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }

    private val huaweiSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(result.data)
                // A successful task carries the account, and a failed one shows its status code in
                // a toast. A failure whose exception is not a Huawei ApiException throws at the
                // cast and ends in the catch block, where it is only logged.
                if (authHuaweiIdTask.isSuccessful) {
                    val huaweiAccount = authHuaweiIdTask.result
                    handleHuaweiAccount(huaweiAccount)
                } else {
                    showError("Failed auth : ${(authHuaweiIdTask.exception as ApiException).statusCode}")
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }

    private lateinit var containerUserData: LinearLayout
    private lateinit var containerUserDataUserName: TextView
    private lateinit var containerUserDataLogout: Button
    private lateinit var containerLogin: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.settings_bind_toolbar_name)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        containerUserData = findViewById(R.id.containerUserData)
        containerUserDataUserName = findViewById(R.id.userDataName)
        containerUserDataLogout = findViewById(R.id.userDataButtonExit)

        containerLogin = findViewById(R.id.containerLogin)

        // Each sign-in button is looked up nullably, so a layout without it is skipped. A button
        // shows only when its provider's services are available; otherwise it is GONE and takes no
        // space.
        findViewById<SignInButton>(R.id.signInButton)?.apply {
            visibility = if (mobileServicesManager.isGoogleAvailable()) View.VISIBLE else View.GONE
            setOnClickListener { launchGoogleSignIn() }
        }
        findViewById<CardView>(R.id.hwSignInButton)?.apply {
            visibility = if (mobileServicesManager.isHuaweiAvailable()) View.VISIBLE else View.GONE
            setOnClickListener { launchHuaweiSignIn() }
        }

        // Requesting an ID token with the web client id is what fills account.idToken. Without it,
        // handleGoogleAccount would return before sending anything.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).apply {
                requestIdToken(getString(R.string.default_web_client_id))
                requestEmail()
            }.build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        // Attached after the views and the Google client are set, so any call the presenter makes
        // back into this view finds them initialized.
        presenter.attachView(this)
    }

    private fun launchHuaweiSignIn() {
        // Asks for an ID token, an authorization code and the e-mail, and includes scopes already
        // granted. The e-mail can still come back empty, which handleHuaweiAccount checks for.
        val authParams =
            HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAuthorizationCode()
                .setIncludeGranted(true)
                .setEmail()
                .createParams()

        val service = HuaweiIdAuthManager.getService(this, authParams)
        huaweiSignInLauncher.launch(service.signInIntent)
    }

    private fun handleHuaweiAccount(auth: AuthHuaweiId) {
        // Without an e-mail the display name is sent, once the user confirms
        if (auth.email.isEmpty()) {
            AlertDialog.Builder(this)
                .setMessage(R.string.hwl_login_error)
                .setPositiveButton(R.string.global_ok) { di, _ ->
                    presenter.signIn(
                        HuaweiSignInRequest(
                            idToken = auth.idToken,
                            photoUriString = auth.photoUriString,
                            personName = auth.displayName
                        )
                    )
                    di.dismiss()
                }
                .setNegativeButton(R.string.global_cancel) { di, _ -> di.dismiss() }
                .create()
                .show()
        } else {
            // When an e-mail is present, it goes in personName in place of the display name.
            presenter.signIn(
                HuaweiSignInRequest(
                    idToken = auth.idToken,
                    photoUriString = auth.photoUriString,
                    personName = auth.email
                )
            )
        }
    }

    private fun launchGoogleSignIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        googleSignInLauncher.launch(signInIntent)
    }

    private fun handleGoogleTask(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as a Google ApiException. The toast shows its
            // status code, and the null call that follows returns at once, so nothing is sent.
            handleGoogleAccount(task.getResult(com.google.android.gms.common.api.ApiException::class.java))
        } catch (e: com.google.android.gms.common.api.ApiException) {
            showError("Failed auth : ${e.statusCode}")
            handleGoogleAccount(null)
        }
    }

    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        // All four values are required. If the account, e-mail, ID token or photo URL is null, the
        // method returns silently with no request and no error; for example, an account without a
        // profile photo is never signed in here.
        account ?: return
        val email = account.email ?: return
        val idToken = account.idToken ?: return
        val image = account.photoUrl ?: return
        presenter.signIn(
            GoogleSignInRequest(
                idToken = idToken,
                photoUriString = image.toString(),
                personName = email,
            )
        )

    }

    /**
     * The two containers are kept exclusive: this hides the user data and shows the login buttons,
     * and showUserData does the reverse.
     */
    override fun showLoginForm() {
        containerUserData.visibility = View.GONE
        containerLogin.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed()
        return true
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        if (message != null) Toast.makeText(this@LoginActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showUserData(user: AuthUseCase.AuthUserResult) {
        containerUserData.visibility = View.VISIBLE
        containerLogin.visibility = View.GONE
        containerUserDataUserName.text = user.name
        // Each call replaces the previous click listener, so repeated calls leave a single logout
        // handler.
        containerUserDataLogout.setOnClickListener {
            presenter.logout()
        }
    }

    override fun providePresenter(): LoginPresenter {
        return presenter
    }
}
