/*
 * Checks FavoritesLoader's start rules using a real activity for permissions and location. setUp
 * starts Koin with the app modules and activity-bound bindings and builds the loader directly,
 * passing a DeviceLocationManager over the host. load runs loadFavorite on the main scope and
 * turns the looper until it returns. One test switches the shadow location service off and on; the
 * other first stores a city and a first-screen setting.
 */
package app.di3

import activityholder.ActivityHolder
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import app.location.DeviceLocationManager
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.FirstScreen
import app.settings2.ScreenSettingsStore
import app.sync4.UserCityStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.CityConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import org.robolectric.shadows.ShadowLooper
import permission.PermissionChecker
import permission.PermissionManager

/**
 * The start's rules (FavoritesLoader): with the location permission given, the location service decides between
 * predicting the city and choosing it; on later starts the first-screen setting decides the city's tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstLaunchRulesTest {

    /**
     * Kept so the tests can grant permissions and reach the shadowed location service of the same
     * activity the loader reads.
     */
    private lateinit var host: FragmentActivity
    /**
     * Built once per test in setUp; each load call reuses it.
     */
    private lateinit var loader: FavoritesLoader

    @Before
    fun setUp() {
        // A set-up activity gives the permission manager and the device location manager a live
        // host.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = ActivityHolder().apply { attachActivity(host) }
        startKoin {
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                module {
                    single<Context> { host.application }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<PermissionChecker> { PermissionManager(holder) }
                },
            )
        }
        val koin = GlobalContext.get()
        // The fifth argument is the device location manager over host, so the loader reads the
        // shadowed service; every other argument comes from the container.
        loader = FavoritesLoader(
            koin.get(), koin.get(), koin.get(), koin.get(), DeviceLocationManager(host), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(),
        )
    }

    @After
    fun tearDown() = stopKoin()

    private fun load(): Selection {
        var result: Selection? = null
        // The loader runs on the main scope, so its main-thread work only runs while the looper is
        // turned below.
        MainScope().launch { result = loader.loadFavorite(null) }
        // Up to 200 rounds of 20 ms, about four seconds in all, before load gives up.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // Returns from load itself as soon as the coroutine has set a result.
            result?.let { return it }
            Thread.sleep(20)
        }
        error("no first screen")
    }

    @Test
    fun withTheLocationPermissionTheLocationServiceDecidesBetweenPredictingAndChoosing() {
        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val system = shadowOf(host.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        // No user city is stored, so this is a first start; with location off, the loader goes to
        // choosing.
        system.setLocationEnabled(false)
        assertEquals(Selection.ChooseSelection.instance, load())

        // The same first start with location on goes to predicting instead.
        system.setLocationEnabled(true)
        assertEquals(Selection.PredictSelection.instance, load())
    }

    @Test
    fun theFirstScreenSettingChoosesTheCitysTabs() {
        val koin = GlobalContext.get()
        // runBlocking is needed because both setters suspend; both values must be stored before
        // load reads them.
        runBlocking {
            koin.get<UserCityStore>().setUserCity(458)
            koin.get<ScreenSettingsStore>().setScreen(FirstScreen.FAVORITES_STOPS)
        }
        // The favourites' stops page (places 0, stops 1).
        assertEquals(Selection.CitySelection(458, listOf(CityConfig.Favorite(1))), load())
    }
}
