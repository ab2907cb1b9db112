package nearby

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bitmapfactory.ApiClient
import app.cache.BitmapCache
import app.data.city.CityModule
import app.map.MapSession
import app.mapmarker.MarkerEvent
import app.city.CityDataSource
import app.pages2.AppDatabase
import app.pages2.PageRepository
import app.prefs.PrefsReader
import city.CityRemote
import city.WeatherRepository
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.ColorSchema
import app.settings.model.Language
import app.theme.ThemeRepository
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import nearby.stop.NearByStopStore
import nearby.stop.NearByStopStoreFactory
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/**
 * The nearby map's stops: the stand-in city's stops in the map's view are drawn as markers, the
 * set follows the camera, and pressing a marker is published as that stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyStopsTest {
    private lateinit var server: TransitServer
    private val json = Json { ignoreUnknownKeys = true }
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    // Not in the build yet: the app theme; this one is always light.
    private val lightTheme = object : ThemeRepository {
        override suspend fun loadTheme() {}
        override fun getThemeFlow() = MutableStateFlow(false)
        override suspend fun saveTheme(schema: ColorSchema) {}
    }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { MapState() }
                    single<ThemeRepository> { lightTheme }
                    single { BitmapCache(ApiClient(get()), get()) }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
            )
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun idle() = repeat(40) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }

    @Test
    fun stopsInViewAreDrawnAndPressed() {
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
        }
        val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
        val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
        runBlocking {
            WeatherRepository(
                CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
                SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs),
            ).getForecast()
        }
        val centre = runBlocking { city.get<PageRepository>().loadPage(100).getOrThrow() }
        val others = listOf(101, 102).map { id -> runBlocking { city.get<PageRepository>().loadPage(id).getOrThrow() } }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        runBlocking { koin.get<MapState>().emitController(MapSession(map!!, scope)) }
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centre.location.lat, centre.location.lon), 14f))

        val store: NearByStopStore = NearByStopStoreFactory(10).createStore()
        store.accept(NearByStopStore.Intent.OnResume)
        idle()
        // Close in, only the stop at the centre is in view.
        assertEquals(listOf(MarkerEvent.Stop(centre.id)), map!!.markers.map { it.tag })

        map!!.moveCamera(CameraUpdateFactory.zoomTo(10f))
        idle()
        assertEquals(setOf(centre.id, others[0].id, others[1].id).map { MarkerEvent.Stop(it) }.toSet(), map!!.markers.map { it.tag }.toSet())

        var pressed: MarkerEvent.Stop? = null
        scope.launch { pressed = store.labels.first() }
        map!!.click(map!!.markers.first { it.tag == MarkerEvent.Stop(others[0].id) })
        idle()
        assertEquals(MarkerEvent.Stop(others[0].id), pressed)
        store.dispose()
        scope.cancel()
    }
}
