package app.nearby.filter

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseModule
import app.city.CityDataSource
import app.data.city.CityModule
import app.elvivel.ScreenViews
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.route3.RouteComponent
import app.settings.model.Language
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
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

/** The nearby filter lists the city's routes; the chosen ones become the map's own filter and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyFilterScreenTest {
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
        startKoin {
            modules(
                BaseModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chosenRoutesBecomeTheOwnFilter() {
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
        var backs = 0
        val lifecycle = LifecycleRegistry().apply { resume() }
        val filter = NearByFilterFeatureComponentImpl(DefaultComponentContext(lifecycle), 10) { backs++ }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.fenlazo.R.style.AppTheme))
        parent.addView(ScreenViews.createScreen(ParentViewContext(parent, lifecycle), filter))
        repeat(100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if ("Station - Maidan" in texts(parent)) return@repeat
            Thread.sleep(50)
        }
        assertTrue(texts(parent).toString(), "Station - Maidan" in texts(parent))

        val pages = (filter.childStack.value.active.instance as RouteComponent.Child.Tabs).config
        pages.showPage(1)
        pages.apply()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (backs > 0) return@repeat
            Thread.sleep(20)
        }
        assertEquals(1, backs)
        assertEquals(listOf(1), city.get<AppDatabase>().routeQueries.selectFilterIds().executeAsList())
    }
}
