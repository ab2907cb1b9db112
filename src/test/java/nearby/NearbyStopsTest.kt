/*
 * Drives the stop store directly, without the nearby views. With the camera over stop 100 at zoom
 * 14, only that stop is a marker; zooming out to 10 brings in stops 101 and 102. Clicking a marker
 * makes the store publish a label naming that stop.
 */
package nearby

import android.app.Application
import app.mapmarker.MarkerEvent
import app.pages2.PageRepository
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nearby.stop.NearByStopStore
import nearby.stop.NearByStopStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.idle

/**
 * The nearby map's stops: the stand-in city's stops in the map's view are drawn as markers, the
 * set follows the camera, and pressing a marker is published as that stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyStopsTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    private val standIn get() = rule.city

    @Test
    fun stopsInViewAreDrawnAndPressed() {
        val city = standIn.kyiv
        val centre = runBlocking { city.get<PageRepository>().loadPage(100).getOrThrow() }
        val others = listOf(101, 102).map { id -> runBlocking { city.get<PageRepository>().loadPage(id).getOrThrow() } }

        val map = standIn.showMap()
        // The label collector runs on the main dispatcher, which under Robolectric is the looper
        // the test idles.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centre.location.lat, centre.location.lon), 14f))

        val store: NearByStopStore = NearByStopStoreFactory(185).createStore()
        store.accept(NearByStopStore.Intent.OnResume)
        idle()
        // Close in, only the stop at the centre is in view.
        assertEquals(listOf(MarkerEvent.Stop(centre.id)), map.markers.map { it.tag })

        // Each zoom level halves the distance shown, so zoom 10 spans 16 times the width of zoom
        // 14, wide enough to take in the two other stops.
        map.moveCamera(CameraUpdateFactory.zoomTo(10f))
        idle()
        assertEquals(setOf(centre.id, others[0].id, others[1].id).map { MarkerEvent.Stop(it) }.toSet(), map.markers.map { it.tag }.toSet())

        var pressed: MarkerEvent.Stop? = null
        // Collection starts before the click, so the click's label is the first one taken; first()
        // then ends the collection.
        scope.launch { pressed = store.labels.first() }
        map.click(map.markers.first { it.tag == MarkerEvent.Stop(others[0].id) })
        idle()
        assertEquals(MarkerEvent.Stop(others[0].id), pressed)
        store.dispose()
        scope.cancel()
    }
}
