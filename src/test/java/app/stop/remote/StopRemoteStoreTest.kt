/*
 * Drives StopRemoteStore for stop 100 of city 185 through its intents. Refresh fills the items
 * from the server's arrivals, and Clear empties them. Each change is waited for with settle,
 * because the store updates its state asynchronously.
 */
package app.stop.remote

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.settle

/** A stop's live arrivals store polls the stand-in's getStopInfo for the city's stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopRemoteStoreTest {
    @get:Rule
    val rule = StandInCityRule {
        serveMaidanArrivals()
        syncKyiv()
    }
    private val standIn get() = rule.city

    @Test
    fun refreshBringsTheStopsRoutesWithTheirNextVehiclesAndClearEmptiesThem() {
        // The store for city 185, stop 100.
        val store = StopRemoteStoreFactory(185, 100).createStore()
        store.accept(StopRemoteStore.Intent.Refresh)
        // Refresh fetches in the background; settle polls until items appear.
        settle { store.state.items.isNotEmpty() }

        val item = store.state.items.single()
        assertEquals(1 to 0, item.routeId to item.direction)
        assertEquals("AA1", item.vehicleNumber)
        // The vehicle's current stop comes before its next stop in the route's order.
        assertTrue(item.currentStop!! < item.nextStop!!)
        // The bus out of service is told with the name of the stop it stands at.
        assertTrue(item.routes.toString(), item.routes.single().let { it.startsWith("Leaves at ") && "Vokzalna" in it })

        // Clear removes the items; dispose at the end ends the store's work.
        store.accept(StopRemoteStore.Intent.Clear)
        settle { store.state.items.isEmpty() }
        assertEquals(emptyList<StopRemoteStore.StopUi>(), store.state.items)
        store.dispose()
    }
}
