package compile.main

import activityholder.ActivityHolderModule
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseModule
import app.billing.BillingModule
import app.city.CityDataSource
import app.content.ContentModules
import app.data.city.CityModule
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.features.FeaturesModule
import app.geo.Coordinate
import app.geo.NamedLocation
import app.host.ParentViewContext
import app.http.NetworkModule
import app.load.RouteComponent
import app.load.RoutePlanner
import app.notify2.NotificationModule
import app.pages2.AppDatabase
import app.prefs.PrefsReader
import app.push.PushModule
import app.screen.BottomSheetViews
import app.settings.model.Language
import app.usecase.UseCaseModule
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigModule
import standin.TransitServer
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** The route planner's sheet over the map (compile/main/CompileComponentImpl) on the stand-in city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerSheetTest {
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
        System.setProperty("transit.api", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin {
            modules(
                module {
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module, module { single { json } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(), *ContentModules.getModules(),
                // The app's server client sends headers whose names are hidden (left empty), which
                // OkHttp refuses: a plain client to the stand-in instead.
                module { single(NetworkModule.getServerKey()) { HttpClient() } },
            )
        }.koin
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
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(parent: ViewGroup, done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun withFromAndToTheSheetListsTheWaysFoundOnTheServer() {
        val store = RouteComponent(10).createSession()
        val lifecycle = LifecycleRegistry()
        val sheet = CompileComponentImpl(DefaultComponentContext(lifecycle), 10, {}, {}, {}, {}, {}, store)
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(BottomSheetViews.createSheetRoot(ParentViewContext(parent, lifecycle), sheet))
        lifecycle.resume()

        store.accept(RoutePlanner.Action.Set(NamedLocation(Coordinate(50.4418, 30.4882), "Vokzalna"), NamedLocation(Coordinate(50.4501, 30.5241), "Maidan")))
        waitFor(parent) { false }
        store.accept(RoutePlanner.Action.Switch)
        waitFor(parent) { "24" in texts(parent) }

        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("From: Vokzalna", "To: Maidan", "24")))
    }
}
