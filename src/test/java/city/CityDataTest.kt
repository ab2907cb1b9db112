/*
 * Checks that syncing the country list and then a city's data fills that city's database. start
 * copies ../stubs/data/cdn to a temp dir, serves it with TransitServer on port 0, and points the
 * transit.cdn system property at the server. It then starts Koin with a fixed English
 * LanguageManager plus the app modules. chooseKyiv must update the countries through
 * TransitSyncRepositoryImpl before opening scope 185. Each test then builds the city's
 * repositories by hand from that scope, runs a sync and reads the stored rows back.
 */
package city

import android.app.Application
import android.content.Context
import app.city.CityDataSource
import app.data.city.CityModule
import app.pages2.AppDatabase
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import alert.AlertService
import alert.RemoteSyncRepository
import app.message.remote.MessageRemote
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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.TransitServer
import storage.sync.SyncAlertStore
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncMessageTimeStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** Choosing a city brings its routes, stops and transports from the stand-in CDN into city10.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityDataTest {
    private lateinit var server: TransitServer

    /**
     * Language state is fixed to English and setLanguage does nothing, so no sync in these tests
     * can switch language midway.
     */
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    /**
     * ignoreUnknownKeys lets the served JSON carry fields the models do not declare without
     * failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        // The served files are a copy, so edits during a test never touch the originals; the
        // relative path resolves against the test run's working directory.
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        // Set before Koin starts, ahead of any module being resolved.
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
            )
        }
    }

    @After
    fun stop() {
        // Koin is stopped after every test because startKoin fails when a global context is
        // already running, and each test starts its own.
        stopKoin()
        server.stop()
    }

    private fun chooseKyiv() = runBlocking {
        val koin = org.koin.core.context.GlobalContext.get()
        TransitSyncRepositoryImpl(
            CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()
        ).update()
        // Scope id 185 is Kyiv's. getOrCreateScope hands back the existing scope if one is already
        // open under that id.
        koin.getOrCreateScope("185", CityModule.getCityQualifier())
    }

    @Test
    fun choosingACityStoresItsRoutesAndStops() = runBlocking {
        val city = chooseKyiv()
        val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
        // The repository is assembled from the scope's database and data source, with separate
        // time and language stores over the same city-qualified prefs.
        val repository = WeatherRepository(
            CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
            SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs)
        )

        // The sync must report true before the stored rows are checked. The routes must then read
        // 24, M1, 114 in that order, and stop 100 must list route ids 1 and 2.
        assertTrue(repository.getForecast())
        assertEquals(listOf("24", "M1", "114"), city.get<ItemStore>().getAll().getOrThrow().map { it.name })
        val stop = city.get<PageRepository>().loadPage(100).getOrThrow()
        assertEquals("Maidan Nezalezhnosti", stop.name)
        assertEquals(listOf(1, 2), stop.routes)
    }

    @Test
    fun theCitysAlertsAndMessagesAreSynced() = runBlocking {
        val city = chooseKyiv()
        val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
        val database = city.get<AppDatabase>()

        // Alerts and messages each get their own sync-time store over the same city prefs, and
        // both write into the scope's database.
        RemoteSyncRepository(city.get(), AlertService(json, HttpClient()), database, SyncAlertStore(cityPrefs)).refresh()
        app.message.remote.PageRepository(MessageRemote(json, HttpClient()), database, city.get(), SyncMessageTimeStore(cityPrefs)).refresh()

        // single() fails the test unless exactly one alert was stored. Its title is a map keyed by
        // language, and its one entity's value must be "1".
        val alert = database.alertQueries.selectAll().executeAsList().single()
        assertEquals("Route 24 detour", alert.title["en"])
        assertEquals("1", alert.entities.single().value)
        assertEquals("New year timetable", database.messageQueries.list().executeAsList().single().title["en"])
    }
}
