package app.stop.remote

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCity
import java.io.File

/** A stop's live arrivals store polls the stand-in's getStopInfo for the city's stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopRemoteStoreTest {
    private lateinit var standIn: StandInCity

    @Before
    fun start() {
        standIn = StandInCity()
        // Route 24 (id 1) direction 0: two buses coming to Maidan (stop 100), one standing at Vokzalna.
        File(standIn.data, "live-kyiv.json").writeText(
            """{"vehicles": [{"route": 1, "d": 0, "bort": "AA1", "stops": {"100": 4}},
                             {"route": 1, "d": 0, "bort": "AA2", "stops": {"100": 9}}],
               "out": [{"route": 1, "d": 0, "bort": "AA3", "stop": 102, "since": -5, "time": 20}]}"""
        )
        standIn.syncKyiv()
    }

    @After
    fun stop() = standIn.stop()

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
