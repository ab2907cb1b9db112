/*
 * Starts a Koin graph with what the map component needs, all built on the given activity. The
 * settings objects share one preferences file. The location manager is created after the shadowed
 * system service reports location off. The permission and theme answers are fixed objects. Only
 * startKoin happens here; the caller stops Koin.
 */
package testsupport

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.location.DeviceLocationManager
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
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker
import permission.PermissionState
import permission.PermissionType

/**
 * The map component's Koin graph on [activity]: the map settings in its "map" preferences, the device's location
 * manager with location switched off, and fixed answers for the location permission ([granted], else never asked)
 * and the theme (light). Stop Koin in @After.
 */
fun startMapGraph(activity: FragmentActivity, granted: Boolean) {
    // Mode 0 is MODE_PRIVATE; the four map settings below share this one Prefs.
    val prefs = Prefs(activity.getSharedPreferences("map", 0))
    // Switched off on the shadowed system service before DeviceLocationManager is created.
    shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).setLocationEnabled(false)
    val locationOff = DeviceLocationManager(activity.application)
    val permission = object : PermissionChecker {
        override suspend fun openAppSettings() = Result.success(Unit)
        // The request result only echoes [granted]; nothing is prompted.
        override suspend fun requestPermissions(type: PermissionType) = Result.success(granted)
        // Without [granted], the state is NOT_REQUESTED rather than denied, so code that checks
        // first sees a permission it may still request.
        override suspend fun checkPermission(type: PermissionType) =
            Result.success(if (granted) PermissionState.GRANTED else PermissionState.NOT_REQUESTED)
    }
    val lightTheme = object : ThemeRepository {
        override suspend fun loadTheme() {}
        // Returns a new flow holding false on every call, and saveTheme ignores its argument, so
        // the value does not change.
        override fun getThemeFlow() = MutableStateFlow(false)
        override suspend fun saveTheme(schema: ColorSchema) {}
    }
    startKoin {
        modules(module {
            single<StoreFactory> { DefaultStoreFactory() }
            single { MapState() }
            single<ThemeRepository> { lightTheme }
            single { TypeSource(activity) }
            single { LocationAccess(locationOff, permission) }
            single { PoiSettings(prefs) }
            single { MapTypeSettings(prefs) }
            single { MapTrafficSettings(prefs) }
            single { ZoomButtonsSettings(prefs) }
        })
    }
}
