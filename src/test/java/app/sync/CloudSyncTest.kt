package app.sync

import activityholder.ActivityHolder
import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.billing.BillingModule
import app.content.ContentStoreFactory
import app.data.FavoriteStop
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.features.FeaturesModule
import app.http.NetworkModule
import app.login.LoginComponentImpl
import app.login3.LoginComponent as SyncRow
import app.model.id.FavoriteStopId
import app.notify2.NotificationModule
import app.push.PushModule
import app.registry.ConstantRegistry
import app.sync2.SyncController
import app.sync3.SyncRepository3
import app.sync3.SyncRepository4
import app.data.BankCard
import app.data.TransitCard
import app.model.id.TransitCardId
import app.settings.model.TimeFormat
import app.settings2.TimeFormatRepository
import java.math.BigInteger
import java.security.MessageDigest
import app.sync4.RemoteTimeSync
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
import java.io.File

/** The cloud sync as the running app joins it: the content store syncs on login, the sync row on request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudSyncTest {
    private lateinit var server: TransitServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    private lateinit var data: File

    @Before
    fun setUp() {
        data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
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

    // The modules the app starts with (app/mapstore/AppModules), then the content store as the root starts it.
    private fun start() {
        startKoin {
            modules(
                module {
                    single<Application> { context as Application } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module,
                module { single { Json { ignoreUnknownKeys = true; encodeDefaults = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(),
                // The app's server client sends two headers whose names are blank in the code; a plain client here.
                module { single(NetworkModule.getServerKey()) { HttpClient() } },
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        koin.get<ActivityHolder>().attachActivity(activity)
        ContentStoreFactory().createStore().init()
    }

    private fun settle(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun <T> await(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.Default).async { block() }
        settle { job.isCompleted }
        return runBlocking { job.await() }
    }

    private fun logIn() {
        val screen = LoginComponentImpl(DefaultComponentContext(LifecycleRegistry().apply { resume() }), {}, ConstantRegistry.backIcon())
        (screen.childSlot.value.active.instance as LoginComponent.Child.Callbacks).component.login()
        settle { screen.childSlot.value.active.instance is LoginComponent.Child.ItemChild }
    }

    private fun favouriteStops() = koin.get<app.sync3.AppDatabase>().favoriteStopQueries.getAllStops().executeAsList()

    @Test
    fun favouritesSavedWhileLoggedInComeBackOnAFreshInstall() {
        logIn()
        val row = SyncRow(DefaultComponentContext(LifecycleRegistry().apply { resume() })) {}
        // The login's sync has stored the (empty) settings package.
        settle { koin.get<RemoteTimeSync>().timeFlow.value != null }
        val id = FavoriteStopId.companion.ofStop(10, 100)
        assertTrue(await { koin.get<SyncRepository3>().insertItem(FavoriteStop(id, 100, 10, "Maidan Nezalezhnosti", null, null)) }.isSuccess)
        val card = TransitCard(TransitCardId.companion.ofNumber(10, "1234"), 10, "1234", "Work", null, null)
        assertTrue(await { koin.get<SyncRepository4>().saveAndSync(card) }.isSuccess)
        assertTrue(await { koin.get<app.sync3.SyncRepository>().syncWith(BankCard("card-token-1", "4111 **** 1111")) }.isSuccess)
        settle { row.state.value == SyncController.SyncState.RequestSync.INSTANCE }
        assertEquals(SyncController.SyncState.RequestSync.INSTANCE, row.state.value)
        row.requestSync()
        settle { row.state.value == SyncController.SyncState.Empty.INSTANCE }
        assertEquals(SyncController.SyncState.Empty.INSTANCE, row.state.value)

        // A fresh install: no preferences, no database, a new start.
        stopKoin()
        File(context.applicationInfo.dataDir, "shared_prefs").list().orEmpty().forEach {
            context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
        }
        context.deleteDatabase("common.db")
        start()
        assertTrue(favouriteStops().isEmpty())

        logIn()
        settle { favouriteStops().isNotEmpty() }
        assertEquals(listOf("Maidan Nezalezhnosti"), favouriteStops().map { it.name })
        val common = koin.get<app.sync3.AppDatabase>()
        assertEquals(listOf("Work"), common.transitCardQueries.selectAll().executeAsList().map { it.name })
        assertEquals(listOf("4111 **** 1111"), common.miscQueries.listCards().executeAsList().map { it.cardMask })
    }

    @Test
    fun theSettingsPackageIsDownloadedAgainOnlyWhenItsLastModifiedChanges() {
        // The package the server holds for the account the stand-in signs in (its token is the MD5 of the account).
        val token = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest("facebook:1001".toByteArray())))
        val file = File(data, "settings/$token.json").apply { parentFile.mkdirs() }
        fun serve(format: TimeFormat) = file.writeText(
            Json.encodeToString(SyncRemote.Package.serializer(), SyncRemote.Package(SyncRemote.Settings(timeFormat = format), emptyList(), emptyList(), emptyList()))
        )
        val stamp = System.currentTimeMillis() / 1000 * 1000 - 60_000
        serve(TimeFormat.ABSOLUTE)
        file.setLastModified(stamp)
        val timeFormat = koin.get<TimeFormatRepository>().state

        logIn()
        settle { timeFormat.value == TimeFormat.ABSOLUTE && koin.get<RemoteTimeSync>().timeFlow.value != null }
        assertEquals(TimeFormat.ABSOLUTE, timeFormat.value)

        serve(TimeFormat.RELATIVE)
        file.setLastModified(stamp)
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.ABSOLUTE, timeFormat.value)

        file.setLastModified(stamp + 30_000)
        assertTrue(await { koin.get<Gateway>().saveItem() }.isSuccess)
        assertEquals(TimeFormat.RELATIVE, timeFormat.value)
    }
}
