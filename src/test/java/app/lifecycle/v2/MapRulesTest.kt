package app.lifecycle.v2

import android.app.Application
import app.mapmarker.MarkerEvent
import app.pages2.PageRepository
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import nearby.NearByStore
import nearby.stop.NearByStopStore
import nearby.stop.NearByStopStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule
import java.io.File

/**
 * The nearby map's rules: below the city's zoom bound only the selected stop is drawn; in a crowded view (over
 * 30 vehicles) one vehicle per cell of a 16x16 grid stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRulesTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    private val standIn get() = rule.city

    @Test
    fun belowTheCitysZoomBoundOnlyTheSelectedStopIsDrawn() {
        // Page 100 gives the centre the camera is moved to.
        val centre = runBlocking { standIn.kyiv.get<PageRepository>().loadPage(100).getOrThrow() }
        val map = standIn.showMap()
        // Kyiv's zoom bound is 9; at 8 its three stops are all in view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centre.location.lat, centre.location.lon), 8f))
        // Store for city 185; stop 101 is selected before OnResume starts the drawing.
        val store = NearByStopStoreFactory(185).createStore()
        store.accept(NearByStopStore.Intent.StopEvent(101))
        store.accept(NearByStopStore.Intent.OnResume)
        // Polls up to 100 times, 50 ms apart, while no markers exist; once they do, the remaining
        // rounds do nothing.
        repeat(100) {
            if (map.markers.isEmpty()) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        // Extra idling lets any further markers land, so the single-marker check is not passed
        // just by being early.
        idle()
        assertEquals(listOf(MarkerEvent.Stop(101)), map.markers.map { it.tag })

        // At zoom 10, above Kyiv's bound of 9, the store draws every stop in view.
        map.moveCamera(CameraUpdateFactory.zoomTo(10f))
        idle()
        // Sets are compared because the drawing order of the stops is not fixed.
        assertEquals(setOf(100, 101, 102).map { MarkerEvent.Stop(it) }.toSet(), map.markers.map { it.tag }.toSet())
        store.dispose()
    }

    /**
     * About one second: 40 looper turns with 25 ms sleeps.
     */
    private fun idle() = repeat(40) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }

    @Test
    fun aCrowdedViewKeepsOneVehicleInEachCellOfItsGrid() {
        val map = standIn.showMap()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4112, 30.5215), 14f))
        // 8 rows a tenth of the view's height apart by 4 columns a fifth of its width apart: each more than a cell
        // (a sixteenth of the view with its 300 m margin), so 32 cells; one more vehicle stands on the first one's
        // spot. They head north, so each keeps its column.
        val view = map.projection.visibleRegion.latLngBounds
        // The view's size in degrees, measured from the bounds after the camera move.
        val height = view.northeast.latitude - view.southwest.latitude
        val width = view.northeast.longitude - view.southwest.longitude
        // Row r sits r tenths of the height above the south edge and column c sits c fifths of the
        // width from the west edge, giving 32 spots.
        val spots = (1..8).flatMap { row -> (1..4).map { column -> view.southwest.latitude + row * height / 10 to view.southwest.longitude + column * width / 5 } }
        // 33 vehicles with ids 700 to 732; the last repeats the first spot, which puts the count
        // over 30.
        val vehicles = (spots + spots.first()).mapIndexed { i, (lat, lon) ->
            """{"id": ${700 + i}, "board": "${700 + i}", "lat": $lat, "lon": $lon, "angle": 0, "trip": 1, "index": 0, "speed": 5}"""
        }
        File(standIn.data, "vehicles-kyiv.json").writeText("""[{"route": 1, "number": "24", "transport": 0, "vehicles": [${vehicles.joinToString()}]}]""")

        // The nearby filter shows route 1, the route of the written vehicles.
        val filter = NearByStore.State(NearByStore.NearByFilter.CustomFilter(listOf(NearByStore.Item(1, "24", null, null))))
        // A NearByStore whose executor does nothing, so its state stays the filter for the whole
        // test.
        val nearby = object : NearByStore, Store<NearByStore.Intent2, NearByStore.State, Nothing> by
            DefaultStoreFactory().create(
                name = "test", initialState = filter,
                executorFactory = { object : CoroutineExecutor<NearByStore.Intent2, Nothing, NearByStore.State, Nothing, Nothing>() {} },
            ) {}
        val store = NearByVehicleStoreFactory(185, nearby).createStore()
        store.accept(LifecycleEvent.Event.OnResume.INSTANCE)
        val shown = { map.markers.count { it.tag is MarkerEvent.Vehicle } }
        repeat(100) {
            // Polls up to 100 times, 50 ms apart, until at least 32 vehicle markers are shown.
            if (shown() < 32) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        ShadowLooper.idleMainLooper()
        // 32 means one per occupied cell: the vehicle on the repeated spot was dropped.
        assertEquals(32, shown())

        // Pausing before dispose stops the store's updates.
        store.accept(LifecycleEvent.Event.OnPause.INSTANCE)
        store.dispose()
    }
}
