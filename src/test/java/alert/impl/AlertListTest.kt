package alert.impl

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import alert.AlertService
import alert.RemoteSyncRepository
import app.base.BaseModule
import app.data.city.CityModule
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.settings.model.Language
import app.ui.frame.FrameViews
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
import storage.sync.SyncAlertStore
import java.io.File

/** The city's alerts list shows the stand-in's alerts, and showing them marks them read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertListTest {
    private lateinit var server: TransitServer
    private lateinit var data: File

    private val language = object : LanguageManager {
        override val state = MutableStateFlow(LanguageManager.LanguageState("en", "en"))
        override val languageChanges = MutableSharedFlow<Unit>()
        override suspend fun setLanguage(language: Language) = Unit
    }

    @Before
    fun start() {
        data = createTempDir("cdn")
        File("../stubs/data/cdn").copyRecursively(data, overwrite = true)
        server = TransitServer.start(data, 0)
        System.setProperty("transit.cdn", server.cdnUrl())
        startKoin {
            modules(
                BaseModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { Json { ignoreUnknownKeys = true } }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                AlertModule.module,
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
            )
        }
    }

    // Chooses Kyiv and brings its alerts from the stand-in CDN.
    private fun sync() {
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(koin.get(), HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
            val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
            RemoteSyncRepository(
                city.get(), AlertService(koin.get(), HttpClient()), city.get<AppDatabase>(),
                SyncAlertStore(city.get<PrefsReader>(CityModule.getCityQualifier())),
            ).refresh()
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

    // Opens the city's alerts list and waits until it shows [text] (at most 5 s).
    private fun show(text: String): View {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = AlertFeatureComponentImpl(DefaultComponentContext(lifecycle), 10) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(FrameViews.createFrame(ParentViewContext(parent, lifecycle), screen))
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (text in texts(parent)) break
            Thread.sleep(50)
        }
        return parent
    }

    @Test
    fun theAlertsShowAndAreMarkedRead() {
        sync()
        val alerts = GlobalContext.get().getScope("10").get<AppDatabase>().alertQueries
        assertTrue(alerts.selectAll().executeAsList().none { it.review })

        val parent = show("Route 24 detour")

        assertTrue(texts(parent).toString(), "Route 24 detour" in texts(parent))
        assertTrue("Route 24 goes by Saksahanskoho St." in texts(parent))
        // The menu's badge counts the alerts not read: none are left.
        assertEquals(listOf(true), alerts.selectAll().executeAsList().map { it.review })
    }

    @Test
    fun anAlertWhosePeriodIsOverIsNotListed() {
        val file = File(data, "alerts-kyiv.json")
        file.writeText(file.readText().replace("\"toPosix\": 4102444800", "\"toPosix\": 1765670500"))
        sync()

        val store = AlertStoreFactory(10).createStore()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (store.state != AlertStore.State.Loading) break
            Thread.sleep(50)
        }

        assertEquals(AlertStore.State.Empty, store.state)
    }
}
