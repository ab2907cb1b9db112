/*
 * Checks that the predict-city presenter offers the city nearest to the device's last known
 * location and opens it when the offer is taken. The test seeds a shadow GPS fix, grants location
 * permissions and starts Koin with the app's modules plus bindings tied to one activity. It then
 * fills the city table and builds the presenter. The presenter's two callbacks write into opened,
 * so the test can tell which path ran: sending the user to choose, or opening a city.
 */
package app.city.predict

import activityholder.ActivityHolder
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import app.data.City
import app.geo.Coordinate
import app.location.DeviceLocationManager
import app.media.CityPredictor
import app.media.LocationAccess
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync3.AppDatabase
import app.sync4.UserCityStore
import app.text.StringResolver
import app.ui.contract.StatefulComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker
import permission.PermissionManager
import testsupport.settle

/** Predict city: from the device's last location the nearest city is offered; taking it opens that city and remembers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PredictCityTest {

    /**
     * Holds "choose" when the first callback runs, or the city's name when a city is opened.
     */
    private val opened = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a City row in which only id, name and coordinates vary; the lowercase name fills the
     * second text field.
     */
    private fun city(id: Int, name: String, lat: Double, lon: Double) =
        City(id, 1, name.lowercase(), name, true, true, "UAH", 3, Coordinate(lat, lon), 12.0, 10, "en", listOf("en"), null)

    @Test
    fun nearestCityIsOfferedAndOpened() {
        // A set-up activity gives the permission manager and the device location manager a live
        // host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both location permissions are granted, so the lookup is not stopped by a permission
        // check.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val system = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix at 49.80, 24.10 is about 0.04 degrees of latitude and 0.07 of longitude from
        // Lviv, while Kyiv and Odesa are several degrees away, so Lviv is the nearest.
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 49.80
            longitude = 24.10
            time = 1
        })
        val holder = ActivityHolder().apply { attachActivity(activity) }
        // The test bindings below wire the context, the permission checker and the location access
        // to this activity and its holder.
        startKoin {
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(), app.push.PushModule.getModule(),
                module {
                    single<Context> { activity.application }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { StringResolver(get()) }
                    single { CityPredictor(get(), get()) }
                    single<PermissionChecker> { PermissionManager(holder) }
                    // The device location manager reads the activity's shadowed system service, so
                    // it sees the seeded fix.
                    single { LocationAccess(DeviceLocationManager(activity), get()) }
                },
            )
        }
        // The cities are inserted only after startKoin, because the database comes from the
        // container.
        val database = GlobalContext.get().get<AppDatabase>()
        database.cityQueries.insert(city(185, "Kyiv", 50.45, 30.52))
        database.cityQueries.insert(city(458, "Lviv", 49.84, 24.03))
        database.cityQueries.insert(city(12, "Odesa", 46.48, 30.72))

        // The lifecycle is resumed before the presenter is built, so it starts its prediction at
        // once.
        val screen = PredictCityPresenter(DefaultComponentContext(LifecycleRegistry().apply { resume() }), { opened += "choose" }) { opened += it.name }
        @Suppress("UNCHECKED_CAST")
        val state = screen.state as com.arkivanov.decompose.value.Value<StatefulComponent.MessageState>
        // Polls until the presenter has published its offer message.
        settle { state.value.message != null }
        assertNotNull(state.value.message)

        // The secondary action takes the offer, and the test expects the predicted city to be
        // opened rather than the choose screen.
        screen.onSecondaryAction()
        settle { opened.isNotEmpty() }
        assertEquals(listOf("Lviv"), opened)
        // Lviv's id, 458, is stored as the user's city.
        assertEquals(458, GlobalContext.get().get<UserCityStore>().userCity)
    }
}
