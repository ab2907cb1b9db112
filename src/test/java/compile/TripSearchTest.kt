/*
 * Queries CompileRemote and GeocodeRemote against a TransitServer started fresh for each test. The
 * server serves a temporary copy of the stub CDN in which the Kyiv city file is replaced by a
 * four-stop network. That network has route 7 through stops 1-2-3 and route 8 from stop 2 to stop
 * 4. The transfer and transport-access settings are backed by prefs and shared with the remote, so
 * a test can change them before calling getWays. The language is fixed to English.
 */
package compile

import android.app.Application
import app.compile.CompileSearchType
import app.compile.CompileTransfers
import app.compile.CompileTransportAccess
import app.geo.Coordinate
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.TransitServer
import java.io.File

/** Trips and addresses come from the stand-in server's city: getWays, geocode, geocodeReverse. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripSearchTest {
    private lateinit var server: TransitServer

    @Before
    fun startServer() {
        // A new temp directory for each test means overwriting the city file never touches the
        // stub tree.
        val data = createTempDir("cdn")
        // The path is relative to the directory the tests run from.
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        // Stops on route 7 (Central Station -> Market Square -> River Port), one away from it, and a
        // second route 8 from Market Square to the lonely stop.
        File(data, "city-kyiv-en.json").writeText(
            """{"stops": [
                 {"id": 1, "name": "Central Station", "pos": "50.4555:30.5111", "routes": [7]},
                 {"id": 2, "name": "Market Square", "pos": "50.4666:30.5222", "routes": [7, 8]},
                 {"id": 3, "name": "River Port", "pos": "50.4888:30.5444", "routes": [7]},
                 {"id": 4, "name": "Lonely Hill", "pos": "50.3111:30.3111", "routes": [8]}],
               "places": [{"id": 1, "name": "Opera", "pos": "50.4777:30.5333", "addr": "Main street 1"}],
               "routes": [
                 {"id": 7, "trID": 1, "name": "7", "price": 8, "scheme": {"line": "", "trips": [
                   {"id": 1, "d": 0, "idx": 0, "stops": [{"id": 1, "idx": 0}, {"id": 2, "idx": 1}, {"id": 3, "idx": 2}]},
                   {"id": 2, "d": 1, "idx": 3, "stops": [{"id": 3, "idx": 3}, {"id": 2, "idx": 4}, {"id": 1, "idx": 5}]}]}},
                 {"id": 8, "trID": 3, "name": "8", "price": 8, "scheme": {"line": "", "trips": [
                   {"id": 3, "d": 0, "idx": 0, "stops": [{"id": 2, "idx": 0}, {"id": 4, "idx": 1}]}]}}]}"""
        )
        // Starts on port 0; the port actually bound is read back just below for the base URL.
        server = TransitServer.start(data, 0)
        // The property holds this run's base URL, including the bound port.
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
    }

    /**
     * The server is stopped after every test, so each test starts from its own freshly written
     * data.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * These are lazy, so they are built when a test first uses them, after Robolectric's
     * application exists.
     */
    private val prefs by lazy { SharedPrefsProvider(RuntimeEnvironment.getApplication()).defaultPrefs }
    private val transfers by lazy { CompileTransfers(prefs) }
    private val transports by lazy { CompileTransportAccess(prefs) }
    /**
     * The remote gets the same transfers and transports instances that the tests change.
     */
    private val remote by lazy { CompileRemote(Json, HttpClient(), CompileSearchType(prefs), transfers, transports) }

    /**
     * Reports "en" as its fixed state; setLanguage does nothing.
     */
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    /**
     * These coordinates equal the "pos" values of stops 1, 3 and 4 in the written city file.
     */
    private val station = Coordinate(50.4555, 30.5111)
    private val port = Coordinate(50.4888, 30.5444)
    private val hill = Coordinate(50.3111, 30.3111)

    @Test
    fun aTripBetweenTwoStopsOfARouteIsOneWayOnThatRoute() = runBlocking {
        val response = remote.getWays("kyiv", station, port).getOrThrow()

        // One way made of one leg, matching route 7 and stops 1 and 3 of the data.
        assertEquals(listOf(listOf(CompileRemote.Transfer(7, 1, 3, 0, 0, 0))), response.items)
        // The response's finish is the destination that was asked for.
        assertEquals(port, response.finish)
    }

    @Test
    fun aTripNeedingAChangeIsFoundOnlyWithTransfersOn() = runBlocking {
        val ways = remote.getWays("kyiv", station, hill).getOrThrow().items
        // Route 7 from stop 1 to Market Square (2), then route 8 from stop 2 to Lonely Hill (4).
        assertEquals(listOf(listOf(CompileRemote.Transfer(7, 1, 2, 0, 0, 0), CompileRemote.Transfer(8, 2, 4, 0, 0, 0))), ways)

        // With transfers off, no single route serves both stop 1 and stop 4, so no way is found.
        transfers.updateEnabled(false)
        assertEquals(emptyList<Any>(), remote.getWays("kyiv", station, hill).getOrThrow().items)
    }

    @Test
    fun theTransportFilterLeavesOutOtherTransports() = runBlocking {
        // Access to transport 1 only keeps route 7 (trID 1) and drops route 8 (trID 3), so the
        // change to Lonely Hill is impossible.
        transports.setAccessList(listOf(1))

        assertEquals(emptyList<Any>(), remote.getWays("kyiv", station, hill).getOrThrow().items)
    }

    @Test
    fun addressesAreFoundByPartOfTheirNameAndByPoint() = runBlocking {
        val geocode = GeocodeRemote(Json, HttpClient(), language)

        // The lowercase "port" finds "River Port", so the search matches part of a name whatever
        // its case.
        val found = geocode.geocode("port", null, "Kyiv").getOrThrow()
        assertEquals(listOf("River Port"), found.map { it.address })
        assertEquals(port, Coordinate(found.single().lat, found.single().lng))
        // The point lies 0.0001 from Opera's position, and the reverse lookup joins the place's
        // name and its addr.
        assertEquals("Opera, Main street 1", geocode.geocodeReverse(Coordinate(50.4776, 30.5334), null).getOrThrow().address)
    }
}
