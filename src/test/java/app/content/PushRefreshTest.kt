package app.content

import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.base.BaseModule
import app.billing.BillingModule
import app.data.city.CityModule
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.features.FeaturesModule
import app.http.NetworkModule
import app.notify2.NotificationModule
import app.pages2.AppDatabase
import app.push.PushModule
import app.usecase.UseCaseModule
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.shared.remote.messaging.EasyWayMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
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

/** An update_alerts push, taken by the running content store, brings the city's alerts from the stand-in CDN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRefreshTest {
    private lateinit var server: TransitServer

    @Before
    fun setUp() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(
                module {
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module,
                module { single { Json { ignoreUnknownKeys = true } } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(),
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun settle(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun anAlertsPushSyncsTheCitysAlerts() {
        val koin = GlobalContext.get()
        ContentStoreFactory().createStore().init()
        // The store's first load brings the city list (Kyiv is city 10).
        settle { koin.get<app.sync3.AppDatabase>().cityQueries.selectAll().executeAsList().any { it.id == 10 } }
        val alerts = koin.getOrCreateScope("10", CityModule.getCityQualifier()).get<AppDatabase>().alertQueries
        assertEquals(0, alerts.selectAll().executeAsList().size)

        val service = Robolectric.buildService(EasyWayMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("push_type", "update_alerts")
            putString("city_id", "10")
        }))
        settle { alerts.selectAll().executeAsList().isNotEmpty() }

        assertEquals("Route 24 detour", alerts.selectAll().executeAsList().single().title["en"])
    }
}
