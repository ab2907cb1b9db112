/*
 * Creates a FragmentActivity, starts the map Koin graph with location not granted, and hosts a
 * SupportMapFragment in a container. When the map is ready, it is bound to MapComponent with the
 * activity's lifecycleScope. The test then changes MapTypeSettings and MapTrafficSettings and
 * waits for the map to follow. Koin is stopped after the test so the next one can start its own
 * graph.
 */
package app.map

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.mapsettings.MapTrafficSettings
import app.mapsettings.MapTypeSettings
import app.settings.model.MapType
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.settle
import testsupport.startMapGraph

/**
 * The root's map child: the map fragment's map is bound to MapComponent, which styles it and keeps
 * its type and traffic layer in line with the map settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapChildTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun mapFollowsTheMapSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The graph must be started before the settings are read from GlobalContext and before
        // MapComponent is built.
        startMapGraph(activity, granted = false)
        val typeSettings = GlobalContext.get().get<MapTypeSettings>()
        val trafficSettings = GlobalContext.get().get<MapTrafficSettings>()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val component = MapComponent(DefaultComponentContext(lifecycle))
        // The container gets id 1 so the fragment transaction can place the map into it.
        val container = FrameLayout(activity).apply { id = 1 }
        activity.setContentView(container)
        val fragment = SupportMapFragment.newInstance(GoogleMapOptions())
        // commitNow attaches the fragment at once, so getMapAsync below works on a live fragment.
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        // The callback both keeps the map for the asserts and binds it to the component.
        fragment.getMapAsync { map = it; component.bindMap(it, activity.lifecycleScope) }

        // A non-null mapStyle shows that bindMap has run and styled the map.
        settle { map?.mapStyle != null }
        assertNotNull(map!!.mapStyle)
        // With the default settings the map type is NORMAL.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map!!.mapType)

        runBlocking {
            // Both changes go through the settings, not the map. The map must pick them up on its
            // own.
            typeSettings.updateMapType(MapType.HYBRID)
            trafficSettings.toggleTraffic()
        }
        settle { map!!.mapType == GoogleMap.MAP_TYPE_HYBRID && map!!.isTrafficEnabled }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map!!.mapType)
        assertEquals(true, map!!.isTrafficEnabled)
    }
}
