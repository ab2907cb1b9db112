package routesheet

import alert.AlertService
import alert.RemoteSyncRepository
import alert.impl.AlertModule
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseModule
import app.bitmapfactory.ApiClient
import app.cache.BitmapCache
import app.city.CityDataSource
import app.data.city.CityModule
import app.host.ParentViewContext
import app.http.NetworkModule
import app.map.MapSession
import app.mapmarker.MarkerEvent
import app.pages2.AppDatabase
import app.prefs.PrefsProvider
import app.prefs.PrefsReader
import app.prefs.SharedPrefsProvider
import app.registry.Labels
import app.settings.model.Language
import app.stop.StopModule
import app.strings.StringProvider
import app.text.StringResolver
import app.ui.component.ImageComponent
import app.ui.widget.SheetScreenKt
import city.CityComponentImpl
import city.CityRemote
import city.WeatherRepository
import city.map.MapState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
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
import navigation.CityConfig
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import storage.sync.SyncAlertStore
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/**
 * The city screen on a route (CityConfig.Route): its sheet shows the route's stops of its first
 * direction, each with its next departure from the timetable while no live arrivals come; its
 * stops are on the map; a stop's press opens its timetable while the route has calendars in force.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteScreenTest {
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
        System.setProperty("transit.gps", "http://127.0.0.1:${server.port()}")
        startKoin {
            modules(
                BaseModule.module,
                module {
                    single<Context> { RuntimeEnvironment.getApplication() }
                    single { json }
                    single<PrefsProvider> { SharedPrefsProvider(get()) }
                    single<LanguageManager> { language }
                    single<StoreFactory> { DefaultStoreFactory() }
                    single<StringResolver> { StringProvider(get()) }
                    single(NetworkModule.getStorageKey()) { HttpClient() }
                    single(NetworkModule.getDefaultKey()) { HttpClient() }
                    single(NetworkModule.getServerKey()) { HttpClient() }
                    single { activityholder.ActivityHolder() }
                    single { MapState() }
                    single<app.location.LocationManager> { app.location.DeviceLocationManager(get()) }
                    single { ApiClient(get()) }
                    single { BitmapCache(get(), get()) }
                },
                app.di.ModuleKt.getModule(),
                app.di6.AppModules.getModule(),
                app.di4.ModulesKt.getModule(),
                app.di4.AppModules.getModule(),
                app.di.modules2.SessionModule.getModule(),
                app.di5.AppModule.getModule(),
                StopModule.getModule(),
                AlertModule.module,
                offline.OfflineModule.module,
                app.repository.RepositoryModule.module,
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
        scope?.cancel()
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

    private var scope: CoroutineScope? = null

    // The city screen opened on route 24 (id 1) of Kyiv, its sheet in an activity, the map ready.
    private fun showRoute(): Triple<CityComponentImpl, ViewGroup, GoogleMap> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = SupportMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(1, fragment).commitNow()
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        val scope = CoroutineScope(Dispatchers.Main.immediate).also { this.scope = it }
        runBlocking { GlobalContext.get().get<MapState>().emitController(MapSession(map!!, scope)) }

        val lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 10, null, listOf(CityConfig.Route(1)), {}, {}, {}, {}, {})
        val sheet = city.stack.value.active.instance as ImageComponent.Child.SheetChild
        val parent = FrameLayout(activity)
        activity.findViewById<ViewGroup>(1)!!.addView(parent)
        parent.addView(SheetScreenKt.createSheetScreen(ParentViewContext(parent, lifecycle), sheet.payload))
        lifecycle.resume()
        return Triple(city, parent, map!!)
    }

    @Test
    fun theRouteSheetShowsTheStopsOfItsFirstDirection() {
        // Route 24: Vokzalna, then Maidan Nezalezhnosti.
        val (_, parent, map) = showRoute()
        waitUntil(parent) { texts(parent).containsAll(listOf("Vokzalna", "Maidan Nezalezhnosti")) }
        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Station - Maidan", "Vokzalna", "Maidan Nezalezhnosti")))
        assertTrue(shown.toString(), shown.indexOf("Vokzalna") < shown.indexOf("Maidan Nezalezhnosti"))
        // Its two stops are on the map.
        assertEquals(setOf(MarkerEvent.Stop(100), MarkerEvent.Stop(102)), map.markers.mapNotNull { it.tag as? MarkerEvent.Stop }.toSet())
    }

    private fun <T> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) } else emptyList())

    // The row of each shown stop, by the stop's name.
    private fun rows(parent: ViewGroup): Map<String, View> =
        findAll(parent, TextView::class.java).filter { it.id == R.id.contentView && it.isShown }.associate { name ->
            var row = name.parent as View
            while (!row.hasOnClickListeners()) row = row.parent as View
            name.text.toString() to row
        }

    private fun departure(row: View): TextView? =
        row.findViewById<View>(R.id.buttonView)?.takeIf { it.isShown }?.findViewById(R.id.headerView)

    @Test
    fun withoutLiveArrivalsEachStopShowsItsNextDepartureFromTheTimetable() {
        // The stand-in has no live vehicles; route 24's calendars cover every day of the week.
        val (_, parent, _) = showRoute()
        waitUntil(parent) { rows(parent).size == 2 && rows(parent).values.all { departure(it) != null } }

        val timetableColor = Labels.secondary().getColor(parent.context)
        for ((stop, row) in rows(parent)) {
            val time = departure(row)
            assertTrue(stop, time != null && time.currentTextColor == timetableColor)
            // Minutes to go today, else the time (and date) of the departure.
            assertTrue(time!!.text.toString(), time.text.matches(Regex("\\d+|\\d\\d:\\d\\d|\\d\\d\\.\\d\\d \\d\\d:\\d\\d|Arriving now")))
        }
    }

    @Test
    fun aStopsPressOpensItsTimetableWhileTheRouteHasCalendarsInForce() {
        val (city, parent, _) = showRoute()
        waitUntil(parent) { "Maidan Nezalezhnosti" in rows(parent) }

        rows(parent).getValue("Maidan Nezalezhnosti").performClick()
        ShadowLooper.idleMainLooper()

        // The timetable of route 24 towards Maidan at Maidan, not the stop's panel.
        assertEquals(CityConfig.Calendar(1, 0, 100), city.stack.value.active.configuration)
    }

    @Test
    fun theRoutesAlertShowsAsABannerThatOpensItsPageAndStaysHiddenOnceClosed() {
        runBlocking {
            val city = GlobalContext.get().getScope("10")
            RemoteSyncRepository(
                city.get(), AlertService(json, HttpClient()), city.get<AppDatabase>(), SyncAlertStore(city.get(CityModule.getCityQualifier())),
            ).refresh()
        }
        val (_, parent, _) = showRoute()
        waitUntil(parent) { "Route 24 detour" in texts(parent) }
        val title = findAll(parent, TextView::class.java).first { it.id == R.id.title && it.text == "Route 24 detour" }
        val banner = title.parent as View

        // The alert has a url: pressing the banner opens it.
        banner.performClick()
        waitUntil(parent) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://transit.example/alerts/501", opened.dataString)

        // Closed, it stays hidden, also when the route opens again.
        banner.findViewById<View>(R.id.closeButton)!!.performClick()
        waitUntil(parent) { !banner.isShown }
        assertTrue(!banner.isShown)
        val (_, again, _) = showRoute()
        waitUntil(again) { "Maidan Nezalezhnosti" in texts(again) }
        assertTrue(findAll(again, View::class.java).none { it.id == R.id.closeButton && it.isShown })
    }
}
