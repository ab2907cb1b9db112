/*
 * Opens LoginComponentImpl on a resumed lifecycle and steps its child slot through sign-in, the
 * logged-in account, logout, account deletion and a failed sign-in, against a StandInApp started
 * with signIn = true. Results are read back from the Koin graph through UserNameStore, TokenSync,
 * TimeFormatRepository and Gateway. The Callbacks child is the logged-out state that holds the
 * login action, ItemChild is the account, and ActionChild is the error with its retry. The tests
 * use settle to wait for the slot to change.
 */
package app.login

import android.app.Application
import app.registry.ConstantRegistry
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import app.sync.Gateway
import app.sync4.TokenSync
import app.sync4.UserNameStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.shared.feature.login.api.LoginComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInApp
import testsupport.await
import testsupport.settle
import ui.refresh.Refreshable

/** Login on the stand-ins (Facebook sign-in, the back end), the account's settings in the cloud, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private lateinit var app: StandInApp
    /**
     * This is a getter on the global Koin context, so after freshInstall it reads whichever graph
     * is current.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        app = StandInApp(signIn = true)
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Each call builds a new screen on its own resumed lifecycle.
     */
    private fun open() = LoginComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), {}, ConstantRegistry.backIcon())

    private val LoginComponent.child get() = childSlot.value.active.instance

    /**
     * Expects the screen to be logged out; the cast fails on any other child. Waits until the
     * account child appears, then returns it.
     */
    private fun LoginComponent.logIn(): LoginComponent.Child.ItemChild {
        (child as LoginComponent.Child.Callbacks).component.login()
        settle { child is LoginComponent.Child.ItemChild }
        return child as LoginComponent.Child.ItemChild
    }

    @Test
    fun loginShowsTheUsersNameAndKeepsTheAppsToken() {
        val account = open().logIn()
        assertEquals("Olena", account.component.title)
        assertEquals("Olena", koin.get<UserNameStore>().userName)
        // Checks only that some token is kept, not what its value is.
        assertTrue(!koin.get<TokenSync>().tokenFlow.value.isNullOrEmpty())
    }

    @Test
    fun savedSettingsComeBackOnAFreshInstallAfterTheSameLogin() {
        open().logIn()
        // Sets the format to ABSOLUTE while logged in, then saves it through the Gateway.
        await { koin.get<TimeFormatRepository>().updateFormat(TimeFormat.ABSOLUTE) }
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)

        // After a fresh install the format is back to RELATIVE, showing that the local setting did
        // not survive.
        app.freshInstall()
        assertEquals(TimeFormat.RELATIVE, koin.get<TimeFormatRepository>().state.value)

        open().logIn()
        // Calling saveItem after the same login leaves the format at ABSOLUTE, so the server's
        // copy is applied.
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.ABSOLUTE, koin.get<TimeFormatRepository>().state.value)
    }

    @Test
    fun logoutClearsTheUser() {
        val screen = open()
        screen.logIn().component.remove()
        // Idling the looper lets the dialog opened by remove appear before its instance is cast to
        // Refreshable. Calling refresh on it carries the logout through.
        ShadowLooper.idleMainLooper()
        (screen.dialogSlot.value.child!!.instance as Refreshable).refresh()
        settle { screen.child is LoginComponent.Child.Callbacks }
        assertTrue(screen.child is LoginComponent.Child.Callbacks)
        assertNull(koin.get<TokenSync>().tokenFlow.value)
        assertNull(koin.get<UserNameStore>().userName)
    }

    // The account row's first button deletes the account (func=deleteUser): the user is cleared and the
    // server forgets the user's settings package.
    @Test
    fun deletingTheAccountClearsTheUserAndTheServerForgetsItsPackage() {
        val screen = open()
        val account = screen.logIn()
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        // The token names the settings file on the server, and it must be non-null after login.
        val token = koin.get<TokenSync>().tokenFlow.value!!
        // Asks the server directly for that token's settings package and returns the HTTP status
        // code.
        fun served() = (java.net.URL("${app.server.cdnUrl()}/app/settings/$token.json").openConnection() as java.net.HttpURLConnection).responseCode
        assertEquals(200, served())

        account.component.play()
        settle { screen.child is LoginComponent.Child.Callbacks }

        assertTrue(screen.child is LoginComponent.Child.Callbacks)
        assertNull(koin.get<TokenSync>().tokenFlow.value)
        assertNull(koin.get<UserNameStore>().userName)
        // After deletion the same URL answers 404.
        assertEquals(404, served())
    }

    @Test
    fun aFailedSignInShowsTheErrorAndRetry() {
        // The property is cleared before the screen is opened, so the sign-in fails.
        System.clearProperty("facebook.standin.token")
        val screen = open()
        (screen.child as LoginComponent.Child.Callbacks).component.login()
        settle { screen.child is LoginComponent.Child.ActionChild }
        val error = (screen.child as LoginComponent.Child.ActionChild).component
        assertEquals("Facebook sign-in is not available", error.title)
        // Running the error child's retry goes back to the logged-out Callbacks child instead of
        // signing in.
        error.run()
        settle { screen.child is LoginComponent.Child.Callbacks }
        assertTrue(screen.child is LoginComponent.Child.Callbacks)
    }
}
