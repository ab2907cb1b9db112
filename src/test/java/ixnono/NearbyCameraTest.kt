/*
 * Checks the camera store's two ways of opening the nearby map. The first Start moves the camera
 * to the loaded city's centre at its centre zoom. After the map is moved by hand, a Stop and a new
 * Start bring it back to where it was left. The store's output is read from the last entry of
 * MapState's cameraUpdates replay cache, so each assertion sees the newest command.
 */
package ixnono

import android.app.Application
import app.city.CityDataSource
import app.geo.Coordinate
import app.map.camera.CameraCommand
import city.map.MapState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule
import testsupport.idle

/** The nearby map opens on the city's centre the first time, and afterwards where it was left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyCameraTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    @Test
    fun opensOnTheCityCentreThenWhereItWasLeft() {
        val city = standIn.kyiv.get<CityDataSource>()
        val mapState = GlobalContext.get().get<MapState>()
        val map = standIn.showMap()
        // Waits for the city to load on other threads: up to 100 rounds of idling the main looper
        // and sleeping 20 ms, about 2 s. Once the city is there, the remaining rounds do nothing.
        repeat(100) { if (city.city.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        val camera = CameraStoreHost(185).createActor()
        camera.accept(CameraStore.Event.Start)
        idle(20)
        val kyiv = city.city.value!!
        assertEquals(CameraCommand.Point(kyiv.center, kyiv.zoomCenter.toFloat()), mapState.cameraUpdates.replayCache.last().update)

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.45, 30.52), 15f))
        idle(20)
        camera.accept(CameraStore.Event.Stop)
        idle(20)
        camera.accept(CameraStore.Event.Start)
        idle(20)
        assertEquals(CameraCommand.Point(Coordinate(50.45, 30.52), 15f), mapState.cameraUpdates.replayCache.last().update)
        camera.dispose()
    }
}
