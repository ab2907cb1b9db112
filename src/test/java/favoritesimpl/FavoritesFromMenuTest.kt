package favoritesimpl

import activityholder.ActivityHolderModule
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseModule
import app.billing.BillingModule
import app.child.Root
import app.city.CityDataSource
import app.content.ContentModules
import app.data.FavoriteStop
import app.data.city.CityModule
import app.dialog6.TextDialog
import app.di.core.CoreModules
import app.di.core.PlatformModule
import app.di.data.DataModules
import app.di.data.StorageModule
import app.di.modules.AppModule
import app.di.modules.CommonModule
import app.drawer2.DrawerKt
import app.features.FeaturesModule
import app.host.ParentViewContext
import app.http.NetworkModule
import app.listing.SummaryItemListView
import app.menu.PopupMenuAction
import app.model.id.FavoriteStopId
import app.notify2.NotificationModule
import app.pages2.AppDatabase
import app.prefs.PrefsReader
import app.push.PushModule
import app.screens.ScreenComponent
import app.settings.model.Language
import app.shortcuts.ShortcutsModule
import app.sync3.SyncRepository3
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.fenlazo.android.app.MainActivity
import app.ui.component.ImageComponent
import app.ui3.StackViews
import app.usecase.UseCaseModule
import city.CityComponentImpl
import city.CityRemote
import city.WeatherRepository
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.fenlazo.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import country.remote.CountryRemote
import country.remote.TransitSyncRepositoryImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LanguageManager
import navigation.CityConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigModule
import standin.TransitServer
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import java.io.File

/** The favourites screen opened from the city's side menu, on the stand-in city (Kyiv, 10). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesFromMenuTest {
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
        startApp()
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

    // The app's Koin graph over the device's storage; a second call after stopKoin() is a new start of the process.
    private fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        koin = startKoin {
            modules(
                module {
                    single<Application> { app } bind Context::class
                    single<StoreFactory> { DefaultStoreFactory() }
                },
                BaseModule.module, CommonModule.module, BillingModule.getModule(), ShortcutsModule.getModule(), ActivityHolderModule.getModule(),
                PlatformModule.module, StorageModule.module, module { single { json } },
                AppModule.getModule(), CoreModules.getModule(), UseCaseModule.module, DataModules.module,
                NetworkModule.getModule(), RemoteConfigModule.getModule(), PushModule.getModule(),
                FeaturesModule.getModule(), NotificationModule.getNotificationModule(), *ContentModules.getModules(),
                module { single(NetworkModule.getServerKey()) { HttpClient() } },
            )
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // What is on screen: an empty page hides its list and shows its title instead.
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun waitFor(parent: ViewGroup, done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (done()) break
            Thread.sleep(20)
        }
    }

    private val stop by lazy { koin.getOrCreateScope("10", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList().first() }

    private lateinit var parent: FrameLayout

    private lateinit var screen: ScreenComponent

    private lateinit var lifecycle: LifecycleRegistry

    private fun openFavourites(): Root {
        lifecycle = LifecycleRegistry()
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 10, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        parent = FrameLayout(activity)
        // The pager makes its pages once it is in a window.
        activity.setContentView(parent)
        val host = ParentViewContext(parent, lifecycle)
        val drawer = DrawerKt.createDrawer(host, city.drawer) as NavigationView
        lifecycle.resume()

        val menu = drawer.menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Favourites" }, 0)
        val favourites = (city.stack.value.active.instance as ImageComponent.Child.WindowChild).payload
        parent.addView(StackViews.create(host, favourites))
        waitFor(parent) { views(parent).any { it is TabLayout } }
        return favourites
    }

    /**
     * Saves the stand-in's first stop as a favourite through the app's repository, opens the
     * favourites from the city's side menu on the stops page and gives back that page.
     */
    private fun openSavedStop(): SummaryItemListView {
        runBlocking {
            koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(10, stop.id), stop.id, 10, stop.name, null, null)).getOrThrow()
        }
        val favourites = openFavourites()
        // The screen opens on the routes page; the stops page is the second tab.
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitFor(parent) { stop.name in texts(parent) }
        assertTrue(texts(parent).toString(), stop.name in texts(parent))
        screen = ((favourites.state.value as ChildStack<*, *>).active.instance as Root.Child.SecondChild).component
        return (screen.analytics.state.value as ChildPages<*, *>).items[1].instance as SummaryItemListView
    }

    // Chooses the row's option titled [title], as its popup menu does.
    private fun choose(page: SummaryItemListView, title: String) {
        val row = (page.state.value as SummaryItemListView.SummaryItemListState).items.single()
        val options = row.optionsFactory.invoke() as PopupMenuAction
        options.select(options.actions.indexOfFirst { parent.context.getString(it.resourceId) == title })
    }

    // The stops page's list (its adapter is app/reorder2's RouteListAdapter) and the stop names it shows, in order.
    private fun stopList() = views(parent).filterIsInstance<RecyclerView>().single { it.isShown && it.adapter?.javaClass?.simpleName == "RouteListAdapter" }

    private fun shownStops(names: List<String>) = texts(parent).filter { it in names }

    // The row at [from] dragged one row down and let go, as ItemTouchHelper takes it: the finger down on the row,
    // the drag started (a long press on a device), moves, the finger up.
    private fun dragDownOneRow(list: RecyclerView, from: Int) {
        val row = list.getChildAt(from)
        val x = row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single().startDrag(list.getChildViewHolder(row))
        for (step in 1..4) {
            waitFor(parent) { true }
            list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + step * (row.height + 4) / 4f, 0))
        }
        // The swap reaches the adapter's list before the finger lifts and the order is saved.
        val adapter = list.adapter as ListAdapter<*, *>
        val next = adapter.currentList[from + 1]
        waitFor(parent) { adapter.currentList[from] == next }
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + row.height + 4, 0))
    }

    // Two saved stops; the first dragged below the second on the stops page.
    @Test
    fun twoReorderedStopsKeepTheirOrderAfterARestart() {
        val names = runBlocking {
            val all = koin.getOrCreateScope("10", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList()
            all.take(2).onEach { s ->
                koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(10, s.id), s.id, 10, s.name, null, null)).getOrThrow()
            }.map { it.name }
        }
        openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitFor(parent) { shownStops(names).size == 2 }
        val before = shownStops(names)

        dragDownOneRow(stopList(), 0)
        // The order is written before the process ends.
        val saved = { runBlocking { koin.get<SyncRepository3>().fetchItemById(10).getOrThrow() }.sortedBy { it.userIndex }.map { it.name } }
        waitFor(parent) { saved() == before.reversed() }

        // A new start of the process on the same storage: the favourites show the new order.
        lifecycle.destroy()
        stopKoin()
        startApp()
        openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        waitFor(parent) { shownStops(names).size == 2 }
        assertEquals(before.reversed(), shownStops(names))
    }

    @Test
    fun aSavedStopIsListedAndDeletingItRemovesIt() {
        choose(openSavedStop(), "Delete")

        waitFor(parent) { stop.name !in texts(parent) }
        assertFalse(texts(parent).toString(), stop.name in texts(parent))
        assertTrue(runBlocking { koin.get<SyncRepository3>().fetchItemById(10).getOrThrow() }.isEmpty())
    }

    @Test
    fun aFavouriteStopsShortcutCarriesTheKeyTheStartOpens() {
        choose(openSavedStop(), "Add to home screen")

        val context = parent.context
        var shortcuts = emptyList<ShortcutInfoCompat>()
        waitFor(parent) { shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context); shortcuts.isNotEmpty() }
        val shortcut = shortcuts.single()
        assertEquals(stop.name, shortcut.shortLabel.toString())
        // app/di3/FavoritesLoader opens the stop in its city from this key (FirstScreenTest).
        assertEquals("favorite_stop_10-${stop.id}", shortcut.intent.dataString)
        assertEquals(MainActivity::class.java.name, shortcut.intent.component!!.className)
    }

    @Test
    fun renamingAStopShowsTheNewNameAndRelabelsItsShortcut() {
        val page = openSavedStop()
        val context = parent.context
        choose(page, "Add to home screen")
        waitFor(parent) { ShortcutManagerCompat.getDynamicShortcuts(context).isNotEmpty() }

        choose(page, "Rename")
        (((screen.client.value as ChildSlot<*, *>).child!!.instance) as TextDialog).setText("Home stop")

        waitFor(parent) { "Home stop" in texts(parent) && ShortcutManagerCompat.getDynamicShortcuts(context).single().shortLabel.toString() == "Home stop" }
        assertTrue(texts(parent).toString(), "Home stop" in texts(parent))
        assertEquals("Home stop", ShortcutManagerCompat.getDynamicShortcuts(context).single().shortLabel.toString())
    }

    @Test
    fun theMissingHomeRowOpensThePlaceScreen() {
        val favourites = openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        val title = parent.context.getString(R.string.place_type_home)
        waitFor(parent) { title in texts(parent) }
        val home = views(parent).filterIsInstance<TextView>().first { it.isShown && it.text == title }
        (home.parent as View).findViewById<View>(R.id.container)!!.performClick()
        waitFor(parent) { (favourites.state.value as ChildStack<*, *>).active.instance is Root.Child.FirstChild }
        assertTrue((favourites.state.value as ChildStack<*, *>).active.instance is Root.Child.FirstChild)
    }
}
