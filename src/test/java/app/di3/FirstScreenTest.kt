/*
 * Checks the splash's choice of first screen in FavoritesLoader against stored state and a launch
 * key. setUp starts Koin with the app modules and activity-bound bindings and builds the loader
 * directly. Tests store a user city or insert a favourite stop, call load with a key or null, and
 * compare the resulting Selection. load runs the loader on the main scope and turns the looper
 * until it has a result.
 */
package app.di3

import activityholder.ActivityHolder
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.data.FavoriteStop
import app.location.DeviceLocationManager
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.sync3.AppDatabase
import app.sync4.UserCityStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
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
import org.robolectric.annotation.Config
import permission.PermissionChecker
import permission.PermissionManager

/**
 * The splash's decision of the first screen (FavoritesLoader): onboarding on a first launch, the
 * last city on later starts, a tab key or a favourite key opens that screen of the city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstScreenTest {

    /**
     * Built fresh in setUp; each load call reuses it.
     */
    private lateinit var loader: FavoritesLoader

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = ActivityHolder().apply { attachActivity(activity) }
        startKoin {
            modules(
                app.di4.ModulesKt.getModule(), app.di4.AppModules.getModule(), app.di6.AppModules.getModule(),
                module {
                    single<Context> { activity.application }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<PermissionChecker> { PermissionManager(holder) }
                },
            )
        }
        val koin = GlobalContext.get()
        // The device location manager wraps this activity; the other nine arguments come from the
        // container.
        loader = FavoritesLoader(
            koin.get(), koin.get(), koin.get(), koin.get(), DeviceLocationManager(activity), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(),
        )
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * runBlocking because setUserCity suspends; the city must be stored before load runs.
     */
    private fun rememberCity(id: Int) = runBlocking { GlobalContext.get().get<UserCityStore>().setUserCity(id) }

    // The permission checks run on the main thread: the loader runs there too while the looper turns.
    private fun load(key: String?): Selection {
        var result: Selection? = null
        MainScope().launch { result = loader.loadFavorite(key) }
        // Up to 200 rounds of 20 ms, about four seconds, before load fails naming the key.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            result?.let { return it }
            Thread.sleep(20)
        }
        error("no first screen for $key")
    }

    @Test
    fun firstLaunchGoesToOnboarding() {
        // No stored city and no key means a first launch, so the loader picks onboarding with the
        // flag true.
        assertEquals(Selection.OnBoardingSelection(true), load(null))
    }

    @Test
    fun laterStartOpensTheLastCity() {
        rememberCity(458)
        // With a stored city and no key, the city opens on its nearby tab only.
        assertEquals(Selection.CitySelection(458, listOf(CityConfig.NearBy.INSTANCE)), load(null))
    }

    @Test
    fun shortcutKeyOpensItsTab() {
        rememberCity(458)
        // "routes" opens the route list tab, while an unknown key still opens the city, with no
        // screen list.
        assertEquals(Selection.CitySelection(458, listOf(CityConfig.RouteList.INSTANCE)), load("routes"))
        assertEquals(Selection.CitySelection(458, null), load("unknown"))
    }

    @Test
    fun favouriteStopKeyOpensTheStopInItsCity() {
        // The stop's record holds 77 and 12, and the assert below shows they serve as the stop and
        // the city; no user city is stored here.
        GlobalContext.get().get<AppDatabase>().favoriteStopQueries
            .insertOrReplaceStop(FavoriteStop("s1", 77, 12, "Opera", null, null))
        // The city comes from the favourite itself, and the stop screen is stacked over the nearby
        // tab.
        assertEquals(
            Selection.CitySelection(12, listOf(CityConfig.NearBy.INSTANCE, CityConfig.Stop(77))),
            load("favorite_stop_s1"),
        )
    }
}
