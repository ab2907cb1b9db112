package app.login

import activityholder.ActivityHolder
import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.billing.BillingModule
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.features.FeaturesModule
import app.http.NetworkModule
import app.notify2.NotificationModule
import app.push.PushModule
import app.registry.ConstantRegistry
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import app.sync.Gateway
import app.sync4.TokenSync
import app.sync4.UserNameStore
import app.usecase.UseCaseModule
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.shared.feature.login.api.LoginComponent
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigModule
import standin.TransitServer
import ui.refresh.Refreshable
import java.io.File

/** Login on the stand-ins (Facebook sign-in, the back end), the account's settings in the cloud, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private lateinit var server: TransitServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = TransitServer.start(File("../stubs/data/cdn"), 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        System.setProperty("facebook.standin.token", "fb-token-1")
        System.setProperty("facebook.standin.id", "1001")
        System.setProperty("facebook.standin.name", "Olena")
        start()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        listOf("transit.cdn", "transit.api", "facebook.standin.token", "facebook.standin.id", "facebook.standin.name")
            .forEach(System::clearProperty)
    }

    // The modules the app starts with (app/mapstore/AppModules).
    private fun start() {
        startKoin {
            modules(
                module {
                    single<Application> { context as Application } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module,
                module { single { Json { prettyPrint = false; explicitNulls = true; encodeDefaults = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(),
                // The app's server client sends two headers whose names are blank in the code
                // (app/http/HttpClientProvider), which the HTTP engine refuses; a plain client here.
                module { single(NetworkModule.getServerKey()) { HttpClient() } },
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        koin.get<ActivityHolder>().attachActivity(activity)
    }

    private fun open() = LoginComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), {}, ConstantRegistry.backIcon())

    private val LoginComponent.child get() = childSlot.value.active.instance

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    // Off the main thread, which the settings writes may need: the looper keeps running meanwhile.
    private fun <T> await(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.Default).async { block() }
        settle { job.isCompleted }
        return runBlocking { job.await() }
    }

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
        assertTrue(!koin.get<TokenSync>().tokenFlow.value.isNullOrEmpty())
    }

    @Test
    fun savedSettingsComeBackOnAFreshInstallAfterTheSameLogin() {
        open().logIn()
        await { koin.get<TimeFormatRepository>().updateFormat(TimeFormat.ABSOLUTE) }
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)

        // A fresh install: no preferences, a new start.
        stopKoin()
        File(context.applicationInfo.dataDir, "shared_prefs").list().orEmpty().forEach {
            context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
        }
        start()
        assertEquals(TimeFormat.RELATIVE, koin.get<TimeFormatRepository>().state.value)

        open().logIn()
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.ABSOLUTE, koin.get<TimeFormatRepository>().state.value)
    }

    @Test
    fun logoutClearsTheUser() {
        val screen = open()
        screen.logIn().component.remove()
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
        val token = koin.get<TokenSync>().tokenFlow.value!!
        fun served() = (java.net.URL("${server.cdnUrl()}/app/settings/$token.json").openConnection() as java.net.HttpURLConnection).responseCode
        assertEquals(200, served())

        account.component.play()
        settle { screen.child is LoginComponent.Child.Callbacks }

        assertTrue(screen.child is LoginComponent.Child.Callbacks)
        assertNull(koin.get<TokenSync>().tokenFlow.value)
        assertNull(koin.get<UserNameStore>().userName)
        assertEquals(404, served())
    }

    @Test
    fun aFailedSignInShowsTheErrorAndRetry() {
        System.clearProperty("facebook.standin.token")
        val screen = open()
        (screen.child as LoginComponent.Child.Callbacks).component.login()
        settle { screen.child is LoginComponent.Child.ActionChild }
        val error = (screen.child as LoginComponent.Child.ActionChild).component
        assertEquals("Facebook sign-in is not available", error.title)
        error.run()
        settle { screen.child is LoginComponent.Child.Callbacks }
        assertTrue(screen.child is LoginComponent.Child.Callbacks)
    }
}
