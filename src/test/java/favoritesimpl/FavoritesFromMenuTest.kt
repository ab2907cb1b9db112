package favoritesimpl

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.child.Root
import app.data.FavoritePlace
import app.data.FavoriteStop
import app.data.city.CityModule
import app.dialog6.TextDialog
import app.drawer2.DrawerKt
import app.host.ParentViewContext
import app.listing.SummaryItemListView
import app.menu.PopupMenuAction
import app.geo.Coordinate
import app.geo.PlaceKind
import app.listing.ItemListView
import app.model.id.FavoritePlaceId
import app.model.id.FavoriteStopId
import app.sync3.SyncStore
import app.pages2.AppDatabase
import app.screens.ScreenComponent
import app.sync3.SyncRepository3
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.fenlazo.android.app.MainActivity
import app.ui.component.ImageComponent
import app.ui3.StackViews
import city.CityComponentImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import navigation.CityConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import testsupport.StandInApp
import testsupport.settle
import testsupport.shownTexts
import testsupport.syncKyiv
import testsupport.views

/** The favourites screen opened from the city's side menu, on the stand-in city (Kyiv, 185). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesFromMenuTest {
    private lateinit var app: StandInApp
    /**
     * A getter, so after app.start() the restarted app's Koin is used.
     */
    private val koin get() = app.koin

    @Before
    fun start() {
        app = StandInApp(plainApi = true)
        // Kyiv's data must be in place before any test reads its stops.
        syncKyiv()
    }

    @After
    fun stop() = app.stop()

    /**
     * Resolved on first use, after the sync: the first stop in Kyiv's city-scoped database, with
     * the scope "185" created if needed.
     */
    private val stop by lazy { koin.getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList().first() }

    /**
     * openFavourites sets this, and every helper reads it afterwards; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: FrameLayout

    /**
     * Only openSavedStop and the tests that read the screen component assign this.
     */
    private lateinit var screen: ScreenComponent

    private lateinit var lifecycle: LifecycleRegistry

    private lateinit var city: CityComponentImpl

    private lateinit var drawer: NavigationView

    private fun openFavourites(): Root {
        // A new lifecycle on every open lets the restart test destroy the old one first.
        lifecycle = LifecycleRegistry()
        // The city stack starts on the Offline config, and every callback is a no-op.
        city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Offline.INSTANCE), {}, {}, {}, {}, {})
        // The app theme is set before any material view is inflated.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        parent = FrameLayout(activity)
        // The pager makes its pages once it is in a window.
        activity.setContentView(parent)
        // The drawer is built into the same parent that later holds the shown screen.
        drawer = DrawerKt.createDrawer(ParentViewContext(parent, lifecycle), city.drawer) as NavigationView
        // Resumed only after the drawer exists, so it sees the lifecycle go active.
        lifecycle.resume()
        return chooseFavourites()
    }

    // Chooses the side menu's item [title].
    private fun chooseFromMenu(title: String) {
        val menu = drawer.menu as MenuBuilder
        // single fails unless exactly one item has the title; performItemAction acts as a tap on
        // it.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == title }, 0)
    }

    // Chooses Favourites from the side menu and shows the screen it brings.
    private fun chooseFavourites(): Root {
        chooseFromMenu("Favourites")
        val host = ParentViewContext(parent, lifecycle)
        // After the menu choice, the city stack's active child must be a WindowChild; its payload
        // is the favourites Root.
        val favourites = (city.stack.value.active.instance as ImageComponent.Child.WindowChild).payload
        // Clearing first means choosing Favourites a second time shows only the new screen.
        parent.removeAllViews()
        parent.addView(StackViews.create(host, favourites))
        // Waits until the tab bar has been laid out.
        settle(parent) { views(parent).any { it is TabLayout } }
        return favourites
    }

    /**
     * Saves the stand-in's first stop as a favourite through the app's repository, opens the
     * favourites from the city's side menu on the stops page and gives back that page.
     */
    private fun openSavedStop(): SummaryItemListView {
        runBlocking {
            // The favourite's id is built from city 185 and the stop's id; getOrThrow fails the
            // test if saving fails.
            koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(185, stop.id), stop.id, 185, stop.name, null, null)).getOrThrow()
        }
        val favourites = openFavourites()
        // The screen opens on the routes page; the stops page is the second tab.
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        settle(parent) { stop.name in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), stop.name in shownTexts(parent))
        // The favourites stack's active child is expected to be SecondChild, which holds the list
        // screen.
        screen = ((favourites.state.value as ChildStack<*, *>).active.instance as Root.Child.SecondChild).component
        // Page 1 of the screen's ChildPages is the stops page.
        return (screen.analytics.state.value as ChildPages<*, *>).items[1].instance as SummaryItemListView
    }

    // Chooses the row's option titled [title], as its popup menu does.
    private fun choose(page: SummaryItemListView, title: String) {
        // single fails unless the page shows exactly one row.
        val row = (page.state.value as SummaryItemListView.SummaryItemListState).items.single()
        val options = row.optionsFactory.invoke() as PopupMenuAction
        // Each action's title is compared through its string resource; a title that matches
        // nothing gives index -1.
        options.select(options.actions.indexOfFirst { parent.context.getString(it.resourceId) == title })
    }

    // The stops page's list (its adapter is app/reorder2's RouteListAdapter) and the stop names it shows, in order.
    private fun stopList() = views(parent).filterIsInstance<RecyclerView>().single { it.isShown && it.adapter?.javaClass?.simpleName == "RouteListAdapter" }

    /**
     * Keeps only the given names, in the order the screen shows them.
     */
    private fun shownStops(names: List<String>) = shownTexts(parent).filter { it in names }

    // The row at [from] dragged one row down and let go, as ItemTouchHelper takes it: the finger down on the row,
    // the drag started (a long press on a device), moves, the finger up.
    private fun dragDownOneRow(list: RecyclerView, from: Int) {
        // from counts visible children, so it matches an adapter position only while the list is
        // scrolled to the top.
        val row = list.getChildAt(from)
        val x = row.width / 2f
        // The row's centre, in list coordinates.
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single().startDrag(list.getChildViewHolder(row))
        // Four moves of a quarter of (row height + 4) each: with a 100 px row the finger goes 26,
        // 52, 78 and then 104 px down, past the next row. settle runs before each move so layout
        // catches up.
        for (step in 1..4) {
            settle(parent) { true }
            list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + step * (row.height + 4) / 4f, 0))
        }
        // The swap reaches the adapter's list before the finger lifts and the order is saved.
        val adapter = list.adapter as ListAdapter<*, *>
        // The item below is captured before the swap, so the wait can tell when it has moved up.
        val next = adapter.currentList[from + 1]
        settle(parent) { adapter.currentList[from] == next }
        // The finger lifts at the full offset, one row plus 4 px below where it went down.
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + row.height + 4, 0))
    }

    // Two saved stops; the first dragged below the second on the stops page.
    @Test
    fun twoReorderedStopsKeepTheirOrderAfterARestart() {
        // The first two stops of the city are saved as favourites.
        val names = runBlocking {
            val all = koin.getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList()
            all.take(2).onEach { s ->
                koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(185, s.id), s.id, 185, s.name, null, null)).getOrThrow()
            }.map { it.name }
        }
        openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        settle(parent) { shownStops(names).size == 2 }
        // The order shown before the drag, to compare with afterwards.
        val before = shownStops(names)

        dragDownOneRow(stopList(), 0)
        // The order is written before the process ends.
        val saved = { runBlocking { koin.get<SyncRepository3>().fetchItemById(185).getOrThrow() }.sortedBy { it.userIndex }.map { it.name } }
        // Stored favourites sorted by userIndex must reach the reversed order.
        settle(parent) { saved() == before.reversed() }

        // A new start of the process on the same storage: the favourites show the new order.
        lifecycle.destroy()
        // Stopping Koin lets app.start() build a new graph over the same storage.
        stopKoin()
        app.start()
        openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        settle(parent) { shownStops(names).size == 2 }
        // The restarted screen lists the stops in the dragged order.
        assertEquals(before.reversed(), shownStops(names))
    }

    // A stop's row sums up its routes by transport, the numbers in natural order (24 before 114).
    @Test
    fun aSavedStopsRowListsItsRoutesByTransport() {
        val vokzalna = koin.getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList().single { it.id == 102 }
        runBlocking {
            koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(185, vokzalna.id), vokzalna.id, 185, vokzalna.name, null, null)).getOrThrow()
        }
        openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()

        settle(parent) { "Bus: 24, 114" in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), "Bus: 24, 114" in shownTexts(parent))
    }

    @Test
    fun aSavedStopIsListedAndDeletingItRemovesIt() {
        choose(openSavedStop(), "Delete")

        settle(parent) { stop.name !in shownTexts(parent) }
        assertFalse(shownTexts(parent).toString(), stop.name in shownTexts(parent))
        // No favourite stays stored for city 185.
        assertTrue(runBlocking { koin.get<SyncRepository3>().fetchItemById(185).getOrThrow() }.isEmpty())
    }

    @Test
    fun aFavouriteStopsShortcutCarriesTheKeyTheStartOpens() {
        choose(openSavedStop(), "Add to home screen")

        val context = parent.context
        var shortcuts = emptyList<ShortcutInfoCompat>()
        // The list is captured inside the wait so the assertions below use the same snapshot.
        settle(parent) { shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context); shortcuts.isNotEmpty() }
        val shortcut = shortcuts.single()
        assertEquals(stop.name, shortcut.shortLabel.toString())
        // app/di3/FavoritesLoader opens the stop in its city from this key (FirstScreenTest).
        assertEquals("favorite_stop_185-${stop.id}", shortcut.intent.dataString)
        // The shortcut opens MainActivity.
        assertEquals(MainActivity::class.java.name, shortcut.intent.component!!.className)
    }

    @Test
    fun renamingAStopShowsTheNewNameAndRelabelsItsShortcut() {
        val page = openSavedStop()
        val context = parent.context
        choose(page, "Add to home screen")
        settle(parent) { ShortcutManagerCompat.getDynamicShortcuts(context).isNotEmpty() }

        choose(page, "Rename")
        (((screen.client.value as ChildSlot<*, *>).child!!.instance) as TextDialog).setText("Home stop")

        // The wait holds until both the row and the shortcut label have changed.
        settle(parent) { "Home stop" in shownTexts(parent) && ShortcutManagerCompat.getDynamicShortcuts(context).single().shortLabel.toString() == "Home stop" }
        assertTrue(shownTexts(parent).toString(), "Home stop" in shownTexts(parent))
        assertEquals("Home stop", ShortcutManagerCompat.getDynamicShortcuts(context).single().shortLabel.toString())
    }

    @Test
    fun theMissingHomeRowOpensThePlaceScreen() {
        val favourites = openFavourites()
        // Tab 0 is the places page, where a missing home place shows as a row titled with
        // place_type_home.
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        val title = parent.context.getString(R.string.place_type_home)
        settle(parent) { title in shownTexts(parent) }
        val home = views(parent).filterIsInstance<TextView>().first { it.isShown && it.text == title }
        (home.parent as View).findViewById<View>(R.id.container)!!.performClick()
        // The favourites stack moves to FirstChild, the place screen.
        settle(parent) { (favourites.state.value as ChildStack<*, *>).active.instance is Root.Child.FirstChild }
        assertTrue((favourites.state.value as ChildStack<*, *>).active.instance is Root.Child.FirstChild)
    }

    // A saved place's "Route from here" (its finish left open) opens the planner.
    @Test
    fun aSavedPlacesRouteFromHereOpensThePlanner() {
        val location = Coordinate(50.4841, 30.4288)
        runBlocking {
            // The place's id comes from the city, the location and PlaceKind.DEFAULT.
            koin.get<SyncStore>().saveRecord(FavoritePlace(FavoritePlaceId.create(185, location, PlaceKind.DEFAULT), 185, location, "Gym", null, null)).getOrThrow()
        }
        val favourites = openFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        settle(parent) { "Gym" in shownTexts(parent) }
        screen = ((favourites.state.value as ChildStack<*, *>).active.instance as Root.Child.SecondChild).component
        // Page 0 of the screen's ChildPages is the places list.
        val places = (screen.analytics.state.value as ChildPages<*, *>).items[0].instance as ItemListView
        val row = (places.state.value as ItemListView.ItemListState).items.single { it.header == "Gym" }
        // A place row's options factory is nullable; !! fails the test if the row offers none.
        val options = row.optionsFactory!!.invoke() as PopupMenuAction
        options.select(options.actions.indexOfFirst { parent.context.getString(it.resourceId) == "Route from here" })

        // Choosing the option switches the city stack to the Compile config.
        settle(parent) { city.stack.value.active.configuration == CityConfig.Compile.INSTANCE }
        assertEquals(CityConfig.Compile.INSTANCE, city.stack.value.active.configuration)
    }

    // Favourites opened once, left for the settings and chosen again after a stop was starred: the stop is listed.
    @Test
    fun favouritesChosenAgainFromTheMenuListAStopStarredMeanwhile() {
        openFavourites()
        // Leaves the favourites for Settings before the stop is saved.
        chooseFromMenu("Settings")
        runBlocking {
            koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(185, stop.id), stop.id, 185, stop.name, null, null)).getOrThrow()
        }

        // Choosing Favourites again rebuilds the shown screen from the current data.
        chooseFavourites()
        views(parent).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        settle(parent) { stop.name in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), stop.name in shownTexts(parent))
    }

    // A search keeps only the pages and rows it matches: of two saved stops, the first one's name leaves the stops page with that stop.
    @Test
    fun aSearchKeepsTheMatchingPageAndStop() {
        val names = runBlocking {
            val all = koin.getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList()
            val first = all.first()
            // The second stop's name must not contain the first one's, so a search for the first
            // name can match only the first stop.
            listOf(first, all.first { !it.name.contains(first.name, ignoreCase = true) }).onEach { s ->
                koin.get<SyncRepository3>().insertItem(FavoriteStop(FavoriteStopId.companion.ofStop(185, s.id), s.id, 185, s.name, null, null)).getOrThrow()
            }.map { it.name }
        }
        val favourites = openFavourites()
        screen = ((favourites.state.value as ChildStack<*, *>).active.instance as Root.Child.SecondChild).component

        // The uppercase query shows that matching ignores case.
        screen.storage.open(names[0].uppercase())

        val tabs = views(parent).filterIsInstance<TabLayout>().single()
        // Only the stops page remains, showing only the first stop.
        settle(parent) { tabs.tabCount == 1 && shownStops(names) == names.take(1) }
        assertEquals(1, tabs.tabCount)
        assertEquals(names.take(1), shownStops(names))
    }
}
