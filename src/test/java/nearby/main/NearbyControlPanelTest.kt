package nearby.main

import android.app.Application
import android.content.Context
import app.base.BaseModule
import app.http.NetworkModule
import app.map.control.MapControlStoreHolder
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import city.map.MapState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import lines.ComponentMapStore
import locale.LanguageManager
import nearby.NearByStoreFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** The nearby map's control panel component: menu opens the menu; a message to read is flagged and opens the messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyControlPanelTest {
    private lateinit var server: TransitServer

    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                BaseModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single(NetworkModule.getStorageKey()) { HttpClient() }
                    single { activityholder.ActivityHolder() }
                    single { MapState() }
                    single<app.location.LocationManager> { app.location.DeviceLocationManager(get()) }
                },
                app.di.ModuleKt.getModule(),
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
            )
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun menuAndMessageButtons() {
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(koin.get(), HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
        }
        var menus = 0
        var messages = 0
        val lifecycle = LifecycleRegistry().apply { resume() }
        val overlay = NearByOverlayComponentImpl(
            DefaultComponentContext(lifecycle), { menus++ }, {}, {}, { messages++ },
            NearByStoreFactory(10).newStore(), MapControlStoreHolder(10).createStore(), ComponentMapStore(10).getPreference(),
        )
        // Through the component: the panel view (ControlPanelKt) cannot inflate yet, its button pair binds one id as two views.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (overlay.getState().value.message) return@repeat
            Thread.sleep(50)
        }
        assertTrue(overlay.getState().value.message)
        overlay.load()
        assertEquals(1, messages)
        overlay.pause()
        assertEquals(1, menus)
    }
}
