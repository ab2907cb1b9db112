package app.map.control

import android.app.AlertDialog
import android.app.Application
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.geo.Coordinate
import app.host.ParentViewContext
import app.location.LocationManager
import app.map.MapComponent
import app.mapsettings.MapTrafficSettings
import app.mapsettings.MapTypeSettings
import app.mapsettings.PoiSettings
import app.mapsettings.ZoomButtonsSettings
import app.media.LocationAccess
import app.prefs.Prefs
import app.resources.TypeSource
import app.settings.model.ColorSchema
import app.theme.ThemeRepository
import city.map.MapState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import controls.createComponentView
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import permission.PermissionChecker
import permission.PermissionState
import permission.PermissionType

/**
 * The map control buttons: zoom in moves the map's camera one level closer, and my location with
 * location off opens the GPS-off dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapControlsTest {
    // Not in the build yet: the device location and the app theme; these answer fixed values.
    private val locationOff = object : LocationManager {
        override suspend fun isEnabled() = false
        override suspend fun lastKnownLocation() = Result.failure<Coordinate>(IllegalStateException())
        override suspend fun fetchLocation() = Result.failure<Coordinate>(IllegalStateException())
        override suspend fun refreshLocation() = Result.failure<Coordinate>(IllegalStateException())
    }
    private val granted = object : PermissionChecker {
        override suspend fun openAppSettings() = Result.success(Unit)
        override suspend fun requestPermissions(type: PermissionType) = Result.success(true)
        override suspend fun checkPermission(type: PermissionType) = Result.success(PermissionState.GRANTED)
    }
    private val lightTheme = object : ThemeRepository {
        override suspend fun loadTheme() {}
        override fun getThemeFlow() = MutableStateFlow(false)
        override suspend fun saveTheme(schema: ColorSchema) {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() {
        repeat(10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun zoomInAndTheGpsOffDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val prefs = Prefs(activity.getSharedPreferences("map", 0))
        startKoin {
            modules(module {
                single<StoreFactory> { DefaultStoreFactory() }
                single { MapState() }
                single<ThemeRepository> { lightTheme }
                single { TypeSource(activity) }
                single { LocationAccess(locationOff, granted) }
                single { PoiSettings(prefs) }
                single { MapTypeSettings(prefs) }
                single { MapTrafficSettings(prefs) }
                single { ZoomButtonsSettings(prefs) }
            })
        }
        val lifecycle = LifecycleRegistry().apply { resume() }
        val root = FrameLayout(activity)
        val mapContainer = FrameLayout(activity).apply { id = 1 }
        root.addView(mapContainer)
        activity.setContentView(root)
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        val mapChild = MapComponent(DefaultComponentContext(lifecycle))
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it; mapChild.bindMap(it, activity.lifecycleScope) }
        idle()

        val controls = MapControlComponentImpl(DefaultComponentContext(lifecycle), MapControlStoreHolder(1).createStore())
        root.addView(ParentViewContext(root, lifecycle).createComponentView(controls))
        idle()
        val zoom = map!!.cameraPosition.zoom

        root.findButton(R.string.map_zoom_in).performClick()
        idle()
        assertEquals(zoom + 1, map!!.cameraPosition.zoom)

        root.findButton(R.string.map_my_location).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.map_gps_disabled), shadowOf(dialog).message.toString())
    }

    private fun FrameLayout.findButton(text: Int): Button {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, context.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<Button>().first()
    }
}
