/*
 * Checks ImageCacheManager's stop markers on a map hosted in a fragment under Robolectric. The
 * test attaches a SupportMapFragment, waits for its map and wraps it in a MapSession on an
 * immediate main scope. It refreshes twice with different stop lists and reads the map's markers
 * after each refresh. Finally it presses a marker and collects the session's first event.
 */
package app.imagecache

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bitmapfactory.ApiClient
import app.cache.BitmapCache
import app.geo.Coordinate
import app.map.MapSession
import app.mapmarker.MarkerEvent
import app.mapsettings.ScaleStopSettings
import app.prefs.Prefs
import app.registry.ConstantRegistry
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Stop markers on the map: a refresh draws one marker per stop, moves the ones that changed, takes
 * off the ones no longer listed, and a marker press comes back as that stop's event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopMarkersTest {
    /**
     * Only the id and the latitude vary; data is the stop's event, which later comes back as the
     * marker's tag.
     */
    private fun stop(id: Int, lat: Double) = StopOptions(
        uniqueId = id.toString(),
        description = "Stop $id",
        position = Coordinate(lat, 30.5),
        image = ConstantRegistry.stopIcon,
        anchor = 0.5 to 0.5,
        zIndex = 0,
        data = MarkerEvent.Stop(id),
    )

    @Test
    fun refreshDrawsMovesAndRemovesStopMarkers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container gets id 1, so the fragment transaction below can target it.
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        // commitNow attaches the fragment at once, so getMapAsync works on an attached fragment.
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        // The callback runs while the looper idles, so map is set only after the next line.
        fragment.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()

        // Main.immediate starts launched work at once when already on the main thread, so each
        // refresh begins right away.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val session = MapSession(map!!, scope)
        val prefs = Prefs(activity.getSharedPreferences("stops", 0))
        val markers = ImageCacheManager(BitmapCache(ApiClient(activity), ScaleStopSettings(prefs)))

        scope.launch { markers.refresh(session, listOf(stop(1, 50.40), stop(2, 50.41))) }
        ShadowLooper.idleMainLooper()
        // One marker per stop, in the order of the list, each tagged with its stop's event.
        assertEquals(listOf(MarkerEvent.Stop(1), MarkerEvent.Stop(2)), map!!.markers.map { it.tag })
        // markers[1] is stop 2 at latitude 50.41.
        assertEquals(50.41, map!!.markers[1].position.latitude, 1e-9)

        // The new list drops stop 1 and moves stop 2 from 50.41 to 50.42.
        scope.launch { markers.refresh(session, listOf(stop(2, 50.42))) }
        ShadowLooper.idleMainLooper()
        // Stop 1's marker was taken off, not left behind.
        assertEquals(listOf(MarkerEvent.Stop(2)), map!!.markers.map { it.tag })
        // Stop 2 is still a single marker, now at the new latitude.
        assertEquals(50.42, map!!.markers[0].position.latitude, 1e-9)

        var pressed: MarkerEvent? = null
        // The collector starts before the click, and idling lets it subscribe; first() ends after
        // one event.
        val collecting = scope.launch { pressed = session.events.first() }
        ShadowLooper.idleMainLooper()
        map!!.click(map!!.markers[0])
        ShadowLooper.idleMainLooper()
        // Cancelled in case no event arrived, so the coroutine does not outlive the test.
        collecting.cancel()
        assertEquals(MarkerEvent.Stop(2), pressed)
    }
}
