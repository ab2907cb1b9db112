package city.planner

import activityholder.ActivityHolderModule
import androidx.appcompat.view.menu.MenuBuilder
import app.drawer2.DrawerKt
import app.launcher.HomeScreen
import app.nav.destination.ScreenDestination
import app.screen.ChildStackView
import app.search2.SearchFeatureComponentImpl
import app.place.PlaceChildren
import app.remote.RemoteView
import app.ui.component.ImageComponent
import city.CityComponentImpl
import com.arkivanov.decompose.router.stack.ChildStack
import com.google.android.material.navigation.NavigationView
import navigation.CityConfig
import org.junit.Assert.assertEquals
import ui.navigation3.Route
import android.app.Application
import android.app.Activity
import org.robolectric.Robolectric
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Button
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
import app.host.ParentViewContext
import app.http.NetworkModule
import app.notify2.NotificationModule
import app.pages2.AppDatabase
import app.prefs.PrefsReader
import app.push.PushModule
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
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/** The route planner opened from the city's side menu, on the stand-in city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerFromMenuTest {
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
        // A stop that no route serves: no way leads to it.
        val cityFile = File(data, "city-kyiv-en.json")
        cityFile.writeText(cityFile.readText().replaceFirst("\"stops\": [", "\"stops\": [{\"id\": 103, \"name\": \"Lonely Hill\", \"pos\": \"50.3111:30.3111\", \"routes\": []}, "))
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

    private fun active(planner: ScreenDestination): Any = (planner.build().value as ChildStack<*, *>).active.instance!!

    /** On the planner's search screen the stop is chosen from the ones its query lists, as a tap on it does. */
    private fun choose(parent: ViewGroup, planner: ScreenDestination, query: String, stop: String) {
        waitFor(parent) { active(planner) is ScreenDestination.Destination.StackDestination }
        val search = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        val home = ((search.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Detail).destination
        home.showMessage(query)
        var item: HomeScreen.ListItem.StopItem? = null
        waitFor(parent) {
            item = home.state.value.items.filterIsInstance<HomeScreen.ListItem.StopItem>().firstOrNull { it.name == stop }
            item != null
        }
        home.setAction(item!!.action)
    }

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(parent: ViewGroup, which: (TextView) -> Boolean) {
        waitFor(parent) { views(parent).any(which) }
        views(parent).first(which).performClick()
    }

    @Test
    fun theMenuOpensThePlannerWhichListsTheWaysBetweenTheChosenStops() {
        val lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 10, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        // The search screen hides the keyboard through its activity.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()

        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(1), 0)
        assertEquals(CityConfig.Compile.INSTANCE, city.stack.value.active.configuration)
        val planner = (city.stack.value.active.instance as ImageComponent.Child.ChildViewChild).payload
        parent.addView(ChildStackView.createChildView(host, planner))

        // With nothing stored the planner opens on the search for the destination; then the sheet's "from" asks for the start.
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        waitFor(parent) { active(planner) is ScreenDestination.Destination.ComponentDestination }
        click(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        waitFor(parent) { "From: Vokzalna" in texts(parent) }
        // The bar's last button sends the planner's Switch, which starts the search of the ways.
        click(parent) { it is Button && it.text == "Find routes" }
        waitFor(parent) { "24" in texts(parent) }

        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("From: Vokzalna", "To: Maidan Nezalezhnosti", "24")))
    }

    /** The planner opened from the side menu, its view in a parent laid out as a phone screen. */
    private fun openPlanner(): Pair<ViewGroup, ScreenDestination> {
        val lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 10, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()
        (drawer.menu as MenuBuilder).performItemAction(drawer.menu.getItem(1), 0)
        val planner = (city.stack.value.active.instance as ImageComponent.Child.ChildViewChild).payload
        parent.addView(ChildStackView.createChildView(host, planner))
        return parent to planner
    }

    private fun searchScreen(parent: ViewGroup, planner: ScreenDestination): HomeScreen {
        waitFor(parent) { active(planner) is ScreenDestination.Destination.StackDestination }
        val search = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        waitFor(parent) { (search.destination.value as ChildStack<*, *>).active.instance is Route.Destination.Detail }
        return ((search.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Detail).destination
    }

    @Test
    fun aPlannedTripIsOfferedAgainByTheSearch() {
        val (parent, planner) = openPlanner()
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        click(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        click(parent) { it is Button && it.text == "Find routes" }
        waitFor(parent) { "24" in texts(parent) }
        click(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Arsenal", "Arsenalna")
        waitFor(parent) { "From: Arsenalna" in texts(parent) }

        // The search for the start offers the trip planned before; choosing it sets both ends again.
        click(parent) { it.text.startsWith("From:") }
        val search = searchScreen(parent, planner)
        var recent: HomeScreen.ListItem.RecentItem? = null
        waitFor(parent) {
            recent = search.state.value.items.filterIsInstance<HomeScreen.ListItem.RecentItem>().firstOrNull()
            recent != null
        }
        assertEquals("Vokzalna" to "Maidan Nezalezhnosti", recent!!.start to recent!!.finish)
        search.setAction(recent!!.action)
        waitFor(parent) { "From: Vokzalna" in texts(parent) }
        assertTrue(texts(parent).toString(), texts(parent).containsAll(listOf("From: Vokzalna", "To: Maidan Nezalezhnosti")))
    }

    @Test
    fun aTripWithNoWayShowsTheEmptyResult() {
        val (parent, planner) = openPlanner()
        choose(parent, planner, "Lonely", "Lonely Hill")
        click(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        click(parent) { it is Button && it.text == "Find routes" }
        waitFor(parent) { "Nothing here yet" in texts(parent) }

        assertTrue(texts(parent).toString(), texts(parent).containsAll(listOf("To: Lonely Hill", "Nothing here yet")))
    }

    @Test
    fun aPlaceSavedWithANameShowsInTheSearchsSavedPlaces() {
        val (parent, planner) = openPlanner()
        val search = searchScreen(parent, planner)
        var insert: HomeScreen.FavoriteItem? = null
        waitFor(parent) {
            insert = search.state.value.items.filterIsInstance<HomeScreen.ListItem.FavoritesSection>().firstOrNull()
                ?.items?.firstOrNull { it.uniqueId == "insert" }
            insert != null
        }
        search.setAction(insert!!.onPress)

        // The place picker: the place's name, then an address found by part of its name.
        val feature = (active(planner) as ScreenDestination.Destination.StackDestination).component as SearchFeatureComponentImpl
        waitFor(parent) { (feature.destination.value as ChildStack<*, *>).active.instance is Route.Destination.Settings }
        val place = ((feature.destination.value as ChildStack<*, *>).active.instance as Route.Destination.Settings).destination
        val picker = (place.childStack.value.active.instance as PlaceChildren.PlaceChildConfig.Component).component
        picker.showMessage("Office")
        picker.showError("Railway")
        var found: RemoteView.Entry.RemoteEntry? = null
        waitFor(parent) {
            found = (picker.state.value as RemoteView.ViewState).items.filterIsInstance<RemoteView.Entry.RemoteEntry>().firstOrNull { it.address == "Railway station, Vokzalna Sq. 1" }
            found != null
        }
        picker.choose(found!!.action)

        val back = searchScreen(parent, planner)
        var saved: List<String> = emptyList()
        waitFor(parent) {
            saved = back.state.value.items.filterIsInstance<HomeScreen.ListItem.FavoritesSection>().flatMap { it.items }.map { it.header }
            "Office" in saved
        }
        assertEquals(listOf("Home", "Work", "Office", "Insert"), saved)
    }

    @Test
    fun theFirstWaysDetailsShowItsRideStopsAndFare() {
        // The stand-in's first way between the two stops is the one route that serves both, with its fare.
        val cityData = json.parseToJsonElement(File("../stubs/data/cdn/city-kyiv-en.json").readText()).jsonObject
        val stops = cityData["stops"]!!.jsonArray.map { it.jsonObject }.associateBy { it["name"]!!.jsonPrimitive.content }
        fun routesOf(stop: String) = stops[stop]!!["routes"]!!.jsonArray.map { it.jsonPrimitive.int }
        val direct = routesOf("Vokzalna").intersect(routesOf("Maidan Nezalezhnosti").toSet()).single()
        val route = cityData["routes"]!!.jsonArray.map { it.jsonObject }.first { it["id"]!!.jsonPrimitive.int == direct }
        val number = route["name"]!!.jsonPrimitive.content
        val price = route["price"]!!.jsonPrimitive.double
        // The app's name of the route's transport kind, and the city's currency.
        val key = cityData["transports"]!!.jsonArray.map { it.jsonObject }.first { it["id"] == route["trID"] }["key"]!!.jsonPrimitive.content
        val app = RuntimeEnvironment.getApplication()
        val transport = app.getString(app.resources.getIdentifier("transport_$key", "string", app.packageName))
        val currency = Regex("\"id\": 10,[^}]*\"currency\": \"(\\w+)\"").find(File("../stubs/data/cdn/cities-en.json").readText())!!.groupValues[1]

        val (parent, planner) = openPlanner()
        choose(parent, planner, "Maidan", "Maidan Nezalezhnosti")
        click(parent) { it.text.startsWith("From:") }
        choose(parent, planner, "Vokzalna", "Vokzalna")
        click(parent) { it is Button && it.text == "Find routes" }
        waitFor(parent) { number in texts(parent) }
        // A tap on the first way's row (the one holding its ride's number) opens its details.
        var row: View = views(parent).first { it.text == number }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        waitFor(parent) { transport in texts(parent) }

        // The header: the fare with the currency and the ride; the ride's first stop, its row (transport, number,
        // time in minutes, last stop), and no model's raw text anywhere.
        val shown = texts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("$price $currency", number)))
        val ride = shown.indexOf(transport)
        assertEquals(listOf("Vokzalna", transport, number), shown.subList(ride - 1, ride + 2))
        assertTrue(shown.toString(), shown[ride + 2].matches(Regex("\\d+ min")))
        assertEquals("Maidan Nezalezhnosti", shown[ride + 3])
        assertTrue(shown.toString(), shown.none { "=" in it || "(" in it })
    }
}
