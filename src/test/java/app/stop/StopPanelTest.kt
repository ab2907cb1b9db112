package app.stop

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.host.ParentViewContext
import app.ui.panel.createPanel
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import alert.impl.AlertModule
import app.city.CityDataSource
import app.data.city.CityModule
import app.http.NetworkModule
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.strings.StringProvider
import app.text.StringResolver
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** The city's stop panel (CityConfig.Stop): the stop's routes with their live arrivals from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopPanelTest {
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
        // Route 24 (id 1) direction 0: two buses coming to Maidan (stop 100), one standing at Vokzalna.
        File(data, "live-kyiv.json").writeText(
            """{"vehicles": [{"route": 1, "d": 0, "bort": "AA1", "stops": {"100": 4}},
                             {"route": 1, "d": 0, "bort": "AA2", "stops": {"100": 9}}],
               "out": [{"route": 1, "d": 0, "bort": "AA3", "stop": 102, "since": -5, "time": 20}]}"""
        )
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        startKoin {
            modules(
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single<StringResolver> { StringProvider(get()) }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                },
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                StopModule.getModule(),
                AlertModule.module,
            )
        }
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
            val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
            val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
            WeatherRepository(
                CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
                SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs),
            ).getForecast()
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    private fun waitUntil(parent: ViewGroup, done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theStopPanelShowsItsRoutesWithTheNextBusesFromTheServer() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val panel = StopComponent(DefaultComponentContext(lifecycle), 10, 100, {}, {}, {}, {}, { _: Any?, _: Any?, _: Any? -> }, null)
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(createPanel(ParentViewContext(parent, lifecycle), panel))

        waitUntil(parent) { "AA1" in texts(parent) }
        val shown = texts(parent)
        // The header names the stop; route 24 towards Maidan shows the minutes to its coming bus,
        // the bus's number and the bus standing at Vokzalna; M1 has no live data.
        assertTrue(shown.toString(), shown.containsAll(listOf("Maidan Nezalezhnosti", "24", "M1", "AA1")))
        assertTrue(shown.toString(), shown[shown.indexOf("24") - 1] in listOf("3", "4"))
        assertTrue(shown.toString(), shown.any { it.startsWith("Leaves at ") && "Vokzalna" in it })
    }
}
