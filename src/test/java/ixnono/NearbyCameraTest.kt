package ixnono

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.city.CityDataSource
import app.data.city.CityModule
import app.geo.Coordinate
import app.map.MapSession
import app.map.camera.CameraCommand
import app.prefs.PrefsProvider
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import city.map.MapState
import com.arkivanov.mvikotlin.core.store.StoreFactory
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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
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

/** The nearby map opens on the city's centre the first time, and afterwards where it was left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyCameraTest {
    private lateinit var server: TransitServer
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
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single { MapState() }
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

    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }

    @Test
    fun opensOnTheCityCentreThenWhereItWasLeft() {
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(koin.get(), HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
        }
        val city = koin.getOrCreateScope("10", CityModule.getCityQualifier()).get<CityDataSource>()
        val mapState = koin.get<MapState>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        runBlocking { mapState.emitController(MapSession(map!!, scope)) }
        repeat(100) { if (city.city.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        val camera = CameraStoreHost(10).createActor()
        camera.accept(CameraStore.Event.Start)
        idle()
        val kyiv = city.city.value!!
        assertEquals(CameraCommand.Point(kyiv.center, kyiv.zoomCenter.toFloat()), mapState.cameraUpdates.replayCache.last().update)

        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.45, 30.52), 15f))
        idle()
        camera.accept(CameraStore.Event.Stop)
        idle()
        camera.accept(CameraStore.Event.Start)
        idle()
        assertEquals(CameraCommand.Point(Coordinate(50.45, 30.52), 15f), mapState.cameraUpdates.replayCache.last().update)
        camera.dispose()
        scope.cancel()
    }
}
