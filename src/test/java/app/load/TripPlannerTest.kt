package app.load

import activityholder.ActivityHolderModule
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.widget.FrameLayout
import android.view.ViewGroup
import android.view.View
import android.content.Context
import app.base.BaseModule
import item.createItemView
import app.ui.selector.SelectorPanels
import app.ui2.SearchViewsKt
import android.widget.EditText
import android.widget.CheckBox
import app.valvotor.ValvoTorComponentImpl
import panel.createPanel
import app.host.ParentViewContext
import app.map.control.MapControlStoreHolder
import app.compile.root.CompileRootComponent
import app.billing.BillingModule
import app.city.CityDataSource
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
import app.http.NetworkModule
import app.notify2.NotificationModule
import app.pages2.AppDatabase
import app.prefs.PrefsReader
import app.push.PushModule
import app.launcher.HomeScreen
import app.data.RecentWay
import app.search.SplitComponent
import app.search2.SearchStoreFactory
import app.settings.model.Language
import app.settings.model.RoutePriority
import app.sync3.PageRepository2
import app.usecase.UseCaseModule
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
import kotlinx.datetime.Clock
import search.ui.SearchPresenter
import kotlin.time.Duration.Companion.days
import kotlinx.serialization.json.Json
import locale.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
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

/**
 * Search and the trip planner on the stand-in city: a stop found by part of its name, a recent trip
 * offered again, the ways from A to B with their legs and fares, recent trips cleared by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripPlannerTest {
    private lateinit var server: TransitServer
    private lateinit var koin: Koin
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
        koin = startKoin {
            modules(
                module {
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module, module { single { json } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(),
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

    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    @Test
    fun aTripFromTheStationToMaidanListsItsWaysWithLegsAndFares() {
        val store = RouteComponent(10).createSession()
        val lifecycle = LifecycleRegistry()
        val list = SplitComponent(DefaultComponentContext(lifecycle), store, 10)
        lifecycle.resume()

        store.accept(RoutePlanner.Action.Set(
            NamedLocation(Coordinate(50.4418, 30.4882), "Vokzalna"),
            NamedLocation(Coordinate(50.4501, 30.5241), "Maidan"),
        ))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        repeat(200) {
            if (list.listView.state.value.items.isEmpty()) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }

        val way = list.listView.state.value.items.firstOrNull() ?: error(store.state.toString())
        assertEquals(listOf("24"), way.transfers.map { it.number?.name })
        assertEquals("8.0 UAH", way.transfers.single().top)
        assertEquals(listOf("Vokzalna - Maidan"), runBlocking { koin.getScope("10").get<PageRepository2>().getPage(10).getOrThrow() }.map { it.name })
    }

    @Test
    fun aTripWithNoWayGivesAnEmptyResult() {
        val store = RouteComponent(10).createSession()
        store.accept(RoutePlanner.Action.Set(NamedLocation(station, "Vokzalna"), NamedLocation(Coordinate(50.3, 30.3), "Field")))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        repeat(100) { if (store.state.search !is RoutePlanner.Result.Success) idle() }
        assertEquals(RoutePlanner.Result.Success(RoutePriority.FAST, emptyList()), store.state.search)
    }

    private val station = Coordinate(50.4418, 30.4882)
    private val maidan = Coordinate(50.4501, 30.5241)

    @Test
    fun aStopIsFoundByPartOfItsNameAndARecentTripIsOfferedAgain() {
        runBlocking { koin.get<PageRepository2>().storePage(RecentWay("w", 10, station, maidan, "Vokzalna - Maidan", Clock.System.now(), null)) }
        val lifecycle = LifecycleRegistry()
        var again: Pair<NamedLocation, NamedLocation>? = null
        val screen = SearchPresenter(
            DefaultComponentContext(lifecycle), {}, {}, { _, _, _ -> }, {}, { start, finish -> again = start to finish }, {},
            SearchStoreFactory(10).create(),
        )
        lifecycle.resume()
        idle()

        val recent = screen.state.value.items.filterIsInstance<HomeScreen.ListItem.RecentItem>().single()
        screen.setAction(recent.action)
        assertEquals(NamedLocation(station, "Vokzalna") to NamedLocation(maidan, "Maidan"), again)

        screen.showMessage("vokz")
        idle()
        assertEquals(listOf("Vokzalna"), screen.state.value.items.filterIsInstance<HomeScreen.ListItem.StopItem>().map { it.name })
    }

    @Test
    fun recentTripsOlderThanTwoWeeksAreCleared() = runBlocking {
        val recent = koin.get<PageRepository2>()
        recent.storePage(RecentWay("old", 10, station, maidan, "Old", Clock.System.now() - 15.days, null))
        recent.storePage(RecentWay("new", 10, maidan, station, "New", Clock.System.now() - 13.days, null))
        recent.scheduleExpiry()
        assertEquals(listOf("New"), recent.getPage(10).getOrThrow().map { it.name })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePlannerSheetShowsFromAndToAndListsTheWays() {
        val store = RouteComponent(10).createSession()
        val lifecycle = LifecycleRegistry()
        val bar = CompileRootComponent(DefaultComponentContext(lifecycle), {}, {}, {}, {}, store, MapControlStoreHolder(10).createStore())
        val list = SplitComponent(DefaultComponentContext(lifecycle), store, 10)
        val host = ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle)
        val barView = createItemView(host, bar)
        val ways = SelectorPanels.createPanel(host, list.listView) as RecyclerView
        lifecycle.resume()

        store.accept(RoutePlanner.Action.Set(NamedLocation(station, "Vokzalna"), NamedLocation(maidan, "Maidan")))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        repeat(200) { if (list.listView.state.value.items.isEmpty()) idle() }
        idle()
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        ways.layout(0, 0, 1080, 1920)

        assertEquals(listOf("From: Vokzalna", "To: Maidan"), texts(barView).filter { it.startsWith("From") || it.startsWith("To") })
        val way = list.listView.state.value.items.first()
        assertEquals(true, texts(ways.getChildAt(0)).containsAll(listOf(way.title, way.summary, "24")))
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun theSearchScreenShowsARecentTripAndTheStopsTypedIntoItsAddressField() {
        runBlocking { koin.get<PageRepository2>().storePage(RecentWay("w", 10, station, maidan, "Vokzalna - Maidan", Clock.System.now(), null)) }
        val lifecycle = LifecycleRegistry()
        var again: Pair<NamedLocation, NamedLocation>? = null
        val screen = SearchPresenter(
            DefaultComponentContext(lifecycle), {}, {}, { _, _, _ -> }, {}, { start, finish -> again = start to finish }, {},
            SearchStoreFactory(10).create(),
        )
        val view = SearchViewsKt.createSearchView(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), screen)
        lifecycle.resume()
        idle()
        val list = find(view, RecyclerView::class.java)!!
        layOut(list)

        val recentRow = (0 until list.childCount).map { list.getChildAt(it) }.single { "Vokzalna" in texts(it) }
        assertEquals(listOf("Vokzalna", "\u279e Maidan"), texts(recentRow))
        recentRow.performClick()
        assertEquals(NamedLocation(station, "Vokzalna") to NamedLocation(maidan, "Maidan"), again)

        find(view, EditText::class.java)!!.setText("vokz")
        idle()
        layOut(list)
        assertEquals(true, (0 until list.childCount).any { texts(list.getChildAt(it)).firstOrNull() == "Vokzalna" && list.getChildViewHolder(list.getChildAt(it)) is viewholders.ImageDetailHolder })
    }

    @Test
    fun thePlannerSettingsShowTheRouteTypeAndTransportsAndATapTurnsTransfersOff() {
        val lifecycle = LifecycleRegistry()
        val settings = ValvoTorComponentImpl(DefaultComponentContext(lifecycle), 10) {}
        val view = createPanel(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), settings)
        lifecycle.resume()
        idle()
        assertEquals(listOf("Back", "Route: Priority fast", "With transfers", "Transport: All transport"), texts(view))

        find(view, CheckBox::class.java)!!.performClick()
        repeat(100) { if (settings.state.value.isChecked) idle() }
        assertEquals("Without transfers", find(view, CheckBox::class.java)!!.text.toString())
    }
}
