/*
 * Syncs countries and cities through TransitSyncRepositoryImpl from a TransitServer that serves a
 * temporary copy of the stub CDN. The repository is built from a real CountryRemote, a database
 * opened by WeatherDatabaseFactory, a fixed English language, and time and language stores kept in
 * the same prefs. Each test calls update and then checks observeState and the stored rows. The
 * tests cover the first sync, skipping a file whose Last-Modified stays the same, and a failure
 * followed by a retry on a restarted server.
 */
package country.remote

import android.app.Application
import app.database2.DatabaseProvider
import app.database2.WeatherDatabaseFactory
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.sync3.CountRepository
import app.sync3.ItemRepository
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.TransitServer
import storage.sync.SyncCountryLanguageStore
import storage.sync.SyncCountryTimeStore
import store.ResultStore
import java.io.File

/** Countries and cities come from the stand-in CDN into common.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountrySyncTest {
    /**
     * Kept as a field so tests can edit the files the server serves.
     */
    private lateinit var data: File
    private lateinit var server: TransitServer

    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun startServer() {
        // A new temp copy for each test keeps edits from leaking into other tests.
        data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        // The repository reaches the server through this property.
        System.setProperty("transit.cdn", server.cdnUrl())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * A getter, so the application is fetched each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { SharedPrefsProvider(context).defaultPrefs }
    private val time by lazy { SyncCountryTimeStore(prefs) }
    /**
     * DatabaseProvider and the repository share the same time store, which is built once per test
     * instance.
     */
    private val database by lazy { WeatherDatabaseFactory(DatabaseProvider(context, time)).openDatabase() }
    private val repository by lazy {
        // ignoreUnknownKeys stops fields in the stub JSON that no model declares from failing
        // decoding.
        TransitSyncRepositoryImpl(
            CountryRemote(Json { ignoreUnknownKeys = true }, HttpClient()),
            database, language, time, SyncCountryLanguageStore(prefs)
        )
    }

    /**
     * Names are returned in the order fetchAll gives them.
     */
    private fun cityNames() = runBlocking { ItemRepository(database.cityQueries).fetchAll().getOrThrow().map { it.name } }

    @Test
    fun firstSyncStoresTheServersCountriesAndCities() = runBlocking {
        repository.update()

        // A first update against a running server must end in Success.
        assertEquals(ResultStore.Result.Success.INSTANCE, repository.observeState().value)
        val countries = CountRepository(database.countryQueries).loadAll().getOrThrow()
        // Countries come in this order, and the first one, Ukraine, has id 1.
        assertEquals(listOf("Ukraine", "Poland"), countries.map { it.name })
        assertEquals(listOf("Warsaw", "Krakow", "Kyiv", "Lviv"), cityNames())
        val kyiv = ItemRepository(database.cityQueries).fetchItem(185).getOrThrow()!!
        // The delta of 1e-9 only allows for floating-point noise.
        assertEquals(50.4501, kyiv.center.lat, 1e-9)
        assertEquals(1, countries.first().id)
    }

    @Test
    fun newDataComesOnlyWhenLastModifiedChanges() = runBlocking {
        repository.update()
        // This is the file the server serves the English city list from.
        val file = File(data, "cities-en.json")
        val stamp = file.lastModified()
        file.writeText(file.readText().replace("\"Lviv\"", "\"Lviv city\""))
        // The content changes but the stamp is restored, so the next update must keep the stored
        // names.
        file.setLastModified(stamp)

        repository.update()
        assertEquals(listOf("Warsaw", "Krakow", "Kyiv", "Lviv"), cityNames())

        // Moving the stamp one minute (60,000 ms) later makes the next update load the edited
        // name.
        file.setLastModified(stamp + 60_000)
        repository.update()
        assertEquals(listOf("Warsaw", "Krakow", "Kyiv", "Lviv city"), cityNames())
    }

    @Test
    fun unreachableServerGivesFailureAndRetryWorks() = runBlocking {
        // The port is remembered so the server can come back on it and the cdn URL already set
        // still points there.
        val port = server.port()
        server.stop()

        repository.update()
        assertTrue(repository.observeState().value is ResultStore.Result.Failure)
        // A failed first sync leaves no cities stored.
        assertTrue(cityNames().isEmpty())

        // The server restarts on the same data and port.
        server = TransitServer.start(data, port)
        repository.update()
        assertEquals(ResultStore.Result.Success.INSTANCE, repository.observeState().value)
        // The retry stores all four cities.
        assertEquals(4, cityNames().size)
    }
}
