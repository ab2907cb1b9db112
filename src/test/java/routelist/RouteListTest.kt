package routelist

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import alert.AlertService
import alert.RemoteSyncRepository
import app.city.CityDataSource
import app.data.city.CityModule
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.reorder.ReorderableList
import app.resources.ScreenFactory
import app.settings.model.Language
import city.CityRemote
import city.WeatherRepository
import com.fenlazo.R
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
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
import screen.ScreenComponent
import standin.TransitServer
import storage.sync.SyncAlertStore
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** The city's route list shows the stand-in city's routes on one page per transport type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteListTest {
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
        // Kyiv chosen, its routes and alerts brought from the stand-in CDN.
        val koin = GlobalContext.get()
        runBlocking {
            TransitSyncRepositoryImpl(CountryRemote(json, HttpClient()), koin.get(), language, koin.get(), koin.get()).update()
            val city = koin.getOrCreateScope("10", CityModule.getCityQualifier())
            val cityPrefs = city.get<PrefsReader>(CityModule.getCityQualifier())
            WeatherRepository(
                CityRemote(json, HttpClient()), city.get<AppDatabase>(), city.get<CityDataSource>(), language,
                SyncCityTimeStore(cityPrefs), SyncCityLanguageStore(cityPrefs),
            ).getForecast()
            RemoteSyncRepository(
                city.get(), AlertService(koin.get(), HttpClient()), city.get<AppDatabase>(), SyncAlertStore(cityPrefs),
            ).refresh()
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

    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    // Lays the screen out until it shows [text] (at most 5 s).
    private fun waitFor(parent: ViewGroup, text: String) = waitUntil(parent) { text in texts(parent) }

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
    fun routesAreShownByTransportType() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val opened = mutableListOf<Int>()
        val screen = RouteListFeatureComponentImpl(DefaultComponentContext(lifecycle), 10, {}) { opened += it }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ScreenFactory.createScreen(ParentViewContext(parent, lifecycle), screen))

        waitUntil(parent) { texts(parent).containsAll(listOf("Maidan", "Route 24 detour")) }
        val tabs = find(parent, TabLayout::class.java)!!
        assertEquals(listOf("Bus", "Metro"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The bus page: its two routes with their ends, and the alert that names route 24.
        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Station", "Maidan", "114", "Arsenalna", "Route 24 detour")))
        assertTrue(shown.toString(), "M1" !in shown)

        find(parent, ViewPager2::class.java)!!.setCurrentItem(1, false)
        waitFor(parent, "Red line")
        assertTrue(texts(parent).toString(), "M1" in texts(parent))
    }

    private fun tabTitles(parent: ViewGroup): List<String> {
        val tabs = find(parent, TabLayout::class.java)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun aDraggedTransportTypeKeepsItsPlaceAndASearchNarrowsThePages() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = RouteListFeatureComponentImpl(DefaultComponentContext(lifecycle), 10, {}) {}
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ScreenFactory.createScreen(ParentViewContext(parent, lifecycle), screen))
        waitFor(parent, "Maidan")

        val pages = (screen.stack.value.active.instance as ScreenComponent.Child.Pages).component
        pages.reorderable.onItemMoved(0, 1)
        waitUntil(parent) { tabTitles(parent) == listOf("Metro", "Bus") && "Red line" in texts(parent) }
        assertEquals(listOf("Metro", "Bus"), tabTitles(parent))
        // The order is the transports' user index: the city's data keeps it.
        val transports = GlobalContext.get().getScope("10").get<AppDatabase>().transportQueries.list().executeAsList()
        assertEquals(listOf("Metro", "Bus"), transports.sortedBy { it.userIndex }.map { it.name })

        // A search keeps the pages with matching routes, counted, and no dragging while it lasts.
        screen.searchMenu.selectItem("arsenal")
        waitUntil(parent) { tabTitles(parent) == listOf("Bus(1)") && "Maidan" !in texts(parent) }
        assertEquals(listOf("Bus(1)"), tabTitles(parent))
        assertTrue(texts(parent).toString(), "Arsenalna" in texts(parent))
        assertEquals(false, (pages.reorderable.state.value as ReorderableList.ReorderState).enableDrag)
        assertTrue(texts(parent).toString(), "Maidan" !in texts(parent))
    }
}
