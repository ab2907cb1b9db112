package app.lifecycle.v2

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bitmapfactory.ApiClient
import app.city.CityDataSource
import app.data.city.CityModule
import app.map.MapSession
import app.mapmarker.MarkerEvent
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.settings2.AppConfig
import city.CityRemote
import city.WeatherRepository
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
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
import nearby.NearByStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/**
 * Live vehicles on the nearby map: the vehicles of the routes the nearby screen shows come from the
 * stand-in's positions session as markers (a press asks for the vehicle's route) with their board
 * number badges, others stay off, and the markers move as new positions come in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyVehiclesTest {
    private lateinit var server: TransitServer
    private val json = Json { ignoreUnknownKeys = true }
    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        val data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.gps", "http://127.0.0.1:" + server.port())
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { MapState() }
                    single { ApiClient(get()) }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                app.di.modules2.SessionModule.getModule(),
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
    fun shownRoutesVehiclesAreMarkersWithBadgesThatMove() {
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        runBlocking { koin.get<MapState>().emitController(MapSession(map!!, scope)) }
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4112, 30.5215), 14f))

        // Board numbers on: each vehicle gets its number badge beside it.
        runBlocking { koin.get<AppConfig>().setShowBortNumbers(true) }
        // The nearby screen shows route 1 (its filter); route 2 also has a vehicle in view.
        val filter = NearByStore.State(NearByStore.NearByFilter.CustomFilter(listOf(NearByStore.Item(1, "24", null, null))))
        val nearby = object : NearByStore, Store<NearByStore.Intent2, NearByStore.State, Nothing> by
            DefaultStoreFactory().create(
                name = "test", initialState = filter,
                executorFactory = { object : CoroutineExecutor<NearByStore.Intent2, Nothing, NearByStore.State, Nothing, Nothing>() {} },
            ) {}
        val store = NearByVehicleStoreFactory(10, nearby).createStore()
        store.accept(LifecycleEvent.Event.OnResume.INSTANCE)
        val vehicles = { map!!.markers.filter { it.tag is MarkerEvent.Vehicle } }
        repeat(20) { if (vehicles().size < 2) idle() }
        assertEquals(listOf(MarkerEvent.Vehicle(1), MarkerEvent.Vehicle(1)), vehicles().map { it.tag })
        repeat(20) { if (map!!.markers.size < 4) idle() }
        assertEquals(2, map!!.markers.count { it.tag == null })

        // Pressing a vehicle asks for its route.
        var pressed: MarkerEvent.Vehicle? = null
        scope.launch { pressed = store.labels.first() }
        map!!.click(vehicles().first())
        idle()
        assertEquals(MarkerEvent.Vehicle(1), pressed)

        val before = vehicles().map { it.position }
        repeat(20) { if (vehicles().map { it.position } == before) idle() }
        assertNotEquals(before, vehicles().map { it.position })

        store.accept(LifecycleEvent.Event.OnPause.INSTANCE)
        store.dispose()
        scope.cancel()
    }
}
