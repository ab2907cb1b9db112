package app.map

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.geo.Coordinate
import app.location.LocationManager
import app.mapsettings.MapTrafficSettings
import app.mapsettings.MapTypeSettings
import app.mapsettings.PoiSettings
import app.media.LocationAccess
import app.prefs.Prefs
import app.resources.TypeSource
import app.settings.model.ColorSchema
import app.settings.model.MapType
import app.theme.ThemeRepository
import city.map.MapState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import permission.PermissionChecker
import permission.PermissionState
import permission.PermissionType

/**
 * The root's map child: the map fragment's map is bound to MapComponent, which styles it and keeps
 * its type and traffic layer in line with the map settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapChildTest {
    // Not in the build yet: the device location and the app theme; these two answer fixed values.
    private val noLocation = object : LocationManager {
        override suspend fun isEnabled() = false
        override suspend fun lastKnownLocation() = Result.failure<Coordinate>(IllegalStateException())
        override suspend fun fetchLocation() = Result.failure<Coordinate>(IllegalStateException())
        override suspend fun refreshLocation() = Result.failure<Coordinate>(IllegalStateException())
    }
    private val noPermission = object : PermissionChecker {
        override suspend fun openAppSettings() = Result.success(Unit)
        override suspend fun requestPermissions(type: PermissionType) = Result.success(false)
        override suspend fun checkPermission(type: PermissionType) = Result.success(PermissionState.NOT_REQUESTED)
    }
    private val lightTheme = object : ThemeRepository {
        override suspend fun loadTheme() {}
        override fun getThemeFlow() = MutableStateFlow(false)
        override suspend fun saveTheme(schema: ColorSchema) {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun mapFollowsTheMapSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = Prefs(activity.getSharedPreferences("map", 0))
        val typeSettings = MapTypeSettings(prefs)
        val trafficSettings = MapTrafficSettings(prefs)
        startKoin {
            modules(module {
                single<StoreFactory> { DefaultStoreFactory() }
                single { MapState() }
                single<ThemeRepository> { lightTheme }
                single { TypeSource(activity) }
                single { LocationAccess(noLocation, noPermission) }
                single { PoiSettings(prefs) }
                single { typeSettings }
                single { trafficSettings }
            })
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        val component = MapComponent(DefaultComponentContext(lifecycle))
        val container = FrameLayout(activity).apply { id = 1 }
        activity.setContentView(container)
        val fragment = SupportMapFragment.newInstance(GoogleMapOptions())
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it; component.bindMap(it, activity.lifecycleScope) }

        idleUntil { map?.mapStyle != null }
        assertNotNull(map!!.mapStyle)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map!!.mapType)

        runBlocking {
            typeSettings.updateMapType(MapType.HYBRID)
            trafficSettings.toggleTraffic()
        }
        idleUntil { map!!.mapType == GoogleMap.MAP_TYPE_HYBRID && map!!.isTrafficEnabled }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map!!.mapType)
        assertEquals(true, map!!.isTrafficEnabled)
    }
}
