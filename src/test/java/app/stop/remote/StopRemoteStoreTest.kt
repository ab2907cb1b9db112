package app.stop.remote

import android.app.Application
import android.content.Context
import alert.impl.AlertModule
import app.city.CityDataSource
import app.data.city.CityModule
import app.http.NetworkModule
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.stop.StopModule
import app.strings.StringProvider
import app.text.StringResolver
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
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
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** A stop's live arrivals store polls the stand-in's getStopInfo for the city's stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopRemoteStoreTest {
    private lateinit var server: TransitServer
    private val json = Json { ignoreUnknownKeys = true }
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        // Route 24 (id 1) direction 0: two buses coming to Maidan (stop 100), one standing at Vokzalna.
        File(data, "live-kyiv.json").writeText(
            """{"vehicles": [{"route": 1, "d": 0, "bort": "AA1", "stops": {"100": 4}},
                             {"route": 1, "d": 0, "bort": "AA2", "stops": {"100": 9}}],
               "out": [{"route": 1, "d": 0, "bort": "AA3", "stop": 102, "since": -5, "time": 20}]}"""
        )
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single<StringResolver> { StringProvider(get()) }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                StopModule.getModule(),
                AlertModule.module,
            )
        }
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
            val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
            val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
            WeatherRepository(
                CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
                SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs),
            ).getForecast()
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun refreshBringsTheStopsRoutesWithTheirNextVehiclesAndClearEmptiesThem() {
        val store = StopRemoteStoreFactory(10, 100).createStore()
        store.accept(StopRemoteStore.Intent.Refresh)
        waitUntil { store.state.items.isNotEmpty() }

        val item = store.state.items.single()
        assertEquals(1 to 0, item.routeId to item.direction)
        assertEquals("AA1", item.vehicleNumber)
        assertTrue(item.currentStop!! < item.nextStop!!)
        // The bus out of service is told with the name of the stop it stands at.
        assertTrue(item.routes.toString(), item.routes.single().let { it.startsWith("Leaves at ") && "Vokzalna" in it })

        store.accept(StopRemoteStore.Intent.Clear)
        waitUntil { store.state.items.isEmpty() }
        assertEquals(emptyList<StopRemoteStore.StopUi>(), store.state.items)
        store.dispose()
    }
}
