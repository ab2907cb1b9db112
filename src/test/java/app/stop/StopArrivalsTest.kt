/*
 * Tests the live-arrivals parsing of StopRemote and RouteRemote against a local TransitServer.
 * Before each test, a JSON file of vehicles is written into a fresh temporary folder, the server
 * is started on it, and the transit.api system property is pointed at the server's port. Each test
 * then builds a remote with a fresh HttpClient. The server is stopped afterwards.
 */
package app.stop

import android.app.Application
import app.route.store.RouteRemote
import app.stop.remote.StopRemote
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TransitServer
import java.io.File

/** Live arrivals come from the stand-in server's vehicles: getStopInfo and getRouteArrivalTime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopArrivalsTest {
    private lateinit var server: TransitServer

    @Before
    fun startServer() {
        // createTempDir gives each test its own folder, so a file written here can't reach another
        // test.
        val data = createTempDir("cdn")
        // Route 7 direction 0 has two vehicles coming to stop 2 (in 9 and 4 minutes), one that has
        // passed stop 1 already, and one out of service at stop 3.
        File(data, "live-kyiv.json").writeText(
            """{"vehicles": [
                 {"route": 7, "d": 0, "bort": "AA1", "stops": {"1": -2, "2": 9, "3": 15}},
                 {"route": 7, "d": 0, "bort": "AA2", "stops": {"2": 4, "3": 10}},
                 {"route": 8, "d": 1, "bort": "BB1", "stops": {"2": 6}}],
               "out": [{"route": 7, "d": 0, "bort": "AA3", "stop": 3, "since": -5, "time": 20}]}"""
        )
        // Port 0 lets the server pick a free port; the property is set before any remote is
        // created in the tests.
        server = TransitServer.start(data, 0)
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aStopShowsTheNextTwoVehiclesOfEachRouteDirection() = runBlocking {
        // At stop 2, route 7 direction 0 has AA2 in 4 and AA1 in 9, so AA2 comes first; route 8
        // direction 1 has only BB1, so its second is null.
        val items = StopRemote(Json, HttpClient()).fetchStopInfo("kyiv", 2).getOrThrow()

        assertEquals(listOf(7 to 0, 8 to 1), items.map { it.routeId to it.direction })
        assertEquals("AA2", items[0].first?.vehicleNumber)
        assertEquals("AA1", items[0].second?.vehicleNumber)
        assertTrue(items[0].first!!.time < items[0].second!!.time)
        // AA3, out of service at stop 3, is listed under route 7 direction 0 by its out_stop.
        assertEquals(listOf(3), items[0].out.map { it.out_stop })
        assertNull(items[1].second)
    }

    @Test
    fun aStopWithNoVehiclesComingHasNoArrivals() = runBlocking {
        // Stop 1's only entry is AA1 at -2, already passed, so no item is listed.
        assertEquals(emptyList<StopRemote.Item>(), StopRemote(Json, HttpClient()).fetchStopInfo("kyiv", 1).getOrThrow())
    }

    @Test
    fun aRouteDirectionShowsTheNextVehicleAtEachStop() = runBlocking {
        val arrivals = RouteRemote(Json, HttpClient()).fetchArrivals("kyiv", 7, 0).getOrThrow()

        // At each stop the soonest coming vehicle wins: stop 2 has AA2 at 4 against AA1 at 9, and
        // stop 3 has AA2 at 10 against 15; stop 1 is left out because AA1's -2 has passed.
        assertEquals(listOf(2 to "AA2", 3 to "AA2"), arrivals.map { it.stopId to it.bortNumber })
    }
}
