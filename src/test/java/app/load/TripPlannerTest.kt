/*
 * Drives the search screen, the route planner and the planner settings of a StandInApp holding the
 * Kyiv data, through their components and, in several tests, through their built views. Each test
 * starts a fresh StandInApp and syncs Kyiv first, then stops the app afterwards, so stored recent
 * trips do not carry over between tests. The planner tests send Set with the two places, let the
 * main looper run, then send Switch and wait until results appear. Views are laid out with layOut
 * before their texts are read through shownTexts and views.
 */
package app.load

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import item.createItemView
import app.ui.selector.SelectorPanels
import app.ui2.SearchViewsKt
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import app.valvotor.ValvoTorComponentImpl
import dialog.android.DialogViewsKt
import androidx.appcompat.widget.SwitchCompat
import android.view.View
import android.view.ContextThemeWrapper
import app.host.ParentViewContext
import app.map.control.MapControlStoreHolder
import app.compile.root.CompileRootComponent
import app.geo.Coordinate
import app.geo.NamedLocation
import app.launcher.HomeScreen
import app.data.RecentWay
import app.search.SplitComponent
import app.search2.SearchStoreFactory
import app.settings.model.RoutePriority
import app.sync3.PageRepository2
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import search.ui.SearchPresenter
import kotlin.time.Duration.Companion.days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import testsupport.StandInApp
import testsupport.idle
import testsupport.layOut
import testsupport.settle
import testsupport.shownTexts
import testsupport.syncKyiv
import testsupport.views

/**
 * Search and the trip planner on the stand-in city: a stop found by part of its name, a recent trip
 * offered again, the ways from A to B with their legs and fares, recent trips cleared by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripPlannerTest {
    /**
     * A new app is created for each test in start, and koin reads through it, so each test sees
     * that app's graph.
     */
    private lateinit var app: StandInApp
    private val koin get() = app.koin

    @Before
    fun start() {
        app = StandInApp(plainApi = true)
        // Every test starts from the same synced Kyiv data, built on this test's app.
        syncKyiv()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aTripFromTheStationToMaidanListsItsWaysWithLegsAndFares() {
        // The same 185 is passed to the session, the list and the page repository, and its string
        // form names the Koin scope read below.
        val store = RouteComponent(185).createSession()
        val lifecycle = LifecycleRegistry()
        val list = SplitComponent(DefaultComponentContext(lifecycle), store, 185)
        // SplitComponent is created on a lifecycle that is not yet resumed and is resumed
        // afterwards, with the store already wired in.
        lifecycle.resume()

        // Set gives the two ends of the route. The idle that follows lets it be handled before
        // Switch is sent.
        store.accept(RoutePlanner.Action.Set(
            NamedLocation(Coordinate(50.4418, 30.4882), "Vokzalna"),
            NamedLocation(Coordinate(50.4501, 30.5241), "Maidan"),
        ))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        // Waits until the list holds items. If none ever come, firstOrNull below fails with the
        // store's state in the message.
        settle { list.listView.state.value.items.isNotEmpty() }

        val way = list.listView.state.value.items.firstOrNull() ?: error(store.state.toString())
        // The first way has a single transfer, on route number 24, whose top text is the fare "8.0
        // UAH".
        assertEquals(listOf("24"), way.transfers.map { it.number?.name })
        assertEquals("8.0 UAH", way.transfers.single().top)
        // Planning the trip also stores a recent way, named by its two ends, in the repository of
        // scope "185".
        assertEquals(listOf("Vokzalna - Maidan"), runBlocking { koin.getScope("185").get<PageRepository2>().getPage(185).getOrThrow() }.map { it.name })
    }

    @Test
    fun aTripWithNoWayGivesAnEmptyResult() {
        // There is no lifecycle or list here: the store is driven directly and its state is read.
        val store = RouteComponent(185).createSession()
        store.accept(RoutePlanner.Action.Set(NamedLocation(station, "Vokzalna"), NamedLocation(Coordinate(50.3, 30.3), "Field")))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        // Runs up to 100 idles until the result is Success. An empty way list still counts as
        // Success, not as a failure.
        repeat(100) { if (store.state.search !is RoutePlanner.Result.Success) idle() }
        // The result carries priority FAST together with an empty list of ways.
        assertEquals(RoutePlanner.Result.Success(RoutePriority.FAST, emptyList()), store.state.search)
    }

    /**
     * These are the same points as the literals in the first test, so stored recent ways and plans
     * use the same places.
     */
    private val station = Coordinate(50.4418, 30.4882)
    private val maidan = Coordinate(50.4501, 30.5241)

    @Test
    fun aStopIsFoundByPartOfItsNameAndARecentTripIsOfferedAgain() {
        // Seeds one recent way dated now before the presenter exists, so the presenter's first
        // state includes it.
        runBlocking { koin.get<PageRepository2>().storePage(RecentWay("w", 185, station, maidan, "Vokzalna - Maidan", Clock.System.now(), null)) }
        val lifecycle = LifecycleRegistry()
        var again: Pair<NamedLocation, NamedLocation>? = null
        // Only the sixth callback records anything: it receives the start and finish of a chosen
        // recent trip. The other callbacks do nothing.
        val screen = SearchPresenter(
            DefaultComponentContext(lifecycle), {}, {}, { _, _, _ -> }, {}, { start, finish -> again = start to finish }, {},
            SearchStoreFactory(185).create(),
        )
        lifecycle.resume()
        idle()

        // Exactly one RecentItem must be listed; single fails on zero items or on more than one.
        val recent = screen.state.value.items.filterIsInstance<HomeScreen.ListItem.RecentItem>().single()
        screen.setAction(recent.action)
        assertEquals(NamedLocation(station, "Vokzalna") to NamedLocation(maidan, "Maidan"), again)

        // A partial, lower-case query must match the stop Vokzalna. Only StopItems are compared,
        // so other items in the list are ignored.
        screen.showMessage("vokz")
        idle()
        assertEquals(listOf("Vokzalna"), screen.state.value.items.filterIsInstance<HomeScreen.ListItem.StopItem>().map { it.name })
    }

    @Test
    fun recentTripsOlderThanTwoWeeksAreCleared() = runBlocking {
        val recent = koin.get<PageRepository2>()
        // 15 days is past the two-week cut-off and 13 days is within it, so exactly one way should
        // remain.
        recent.storePage(RecentWay("old", 185, station, maidan, "Old", Clock.System.now() - 15.days, null))
        recent.storePage(RecentWay("new", 185, maidan, station, "New", Clock.System.now() - 13.days, null))
        // The read follows straight after, so the test relies on the expiry having done its work
        // by the time scheduleExpiry returns.
        recent.scheduleExpiry()
        assertEquals(listOf("New"), recent.getPage(185).getOrThrow().map { it.name })
    }

    @Test
    fun thePlannerSheetShowsFromAndToAndListsTheWays() {
        val store = RouteComponent(185).createSession()
        val lifecycle = LifecycleRegistry()
        // The bar and the list share one store and one lifecycle, so both show the same plan.
        val bar = CompileRootComponent(DefaultComponentContext(lifecycle), {}, {}, {}, {}, store, MapControlStoreHolder(185).createStore())
        val list = SplitComponent(DefaultComponentContext(lifecycle), store, 185)
        // Both views are built into a host with a plain context before the lifecycle is resumed.
        val host = ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle)
        val barView = createItemView(host, bar)
        val ways = SelectorPanels.createPanel(host, list.listView) as RecyclerView
        lifecycle.resume()

        store.accept(RoutePlanner.Action.Set(NamedLocation(station, "Vokzalna"), NamedLocation(maidan, "Maidan")))
        idle()
        store.accept(RoutePlanner.Action.Switch)
        // Waits up to 200 idles for ways. One more idle then lets the rows bound to the new items
        // catch up before layout.
        repeat(200) { if (list.listView.state.value.items.isEmpty()) idle() }
        idle()
        layOut(ways)

        // Only bar texts starting with "From" or "To" are compared, so other labels in the bar do
        // not matter.
        assertEquals(listOf("From: Vokzalna", "To: Maidan"), shownTexts(barView).filter { it.startsWith("From") || it.startsWith("To") })
        val way = list.listView.state.value.items.first()
        // The check is containment: the first row must show the way's title, its summary and "24",
        // and may show more.
        assertEquals(true, shownTexts(ways.getChildAt(0)).containsAll(listOf(way.title, way.summary, "24")))
    }

    @Test
    fun theSearchScreenShowsARecentTripAndTheStopsTypedIntoItsAddressField() {
        runBlocking { koin.get<PageRepository2>().storePage(RecentWay("w", 185, station, maidan, "Vokzalna - Maidan", Clock.System.now(), null)) }
        val lifecycle = LifecycleRegistry()
        var again: Pair<NamedLocation, NamedLocation>? = null
        val screen = SearchPresenter(
            DefaultComponentContext(lifecycle), {}, {}, { _, _, _ -> }, {}, { start, finish -> again = start to finish }, {},
            SearchStoreFactory(185).create(),
        )
        // The search view is built on the same presenter, so its rows and clicks go through the
        // presenter's state.
        val view = SearchViewsKt.createSearchView(ParentViewContext(FrameLayout(RuntimeEnvironment.getApplication()), lifecycle), screen)
        lifecycle.resume()
        idle()
        val list = views(view).filterIsInstance<RecyclerView>().first()
        layOut(list)

        // Before any query, the recent row is the only row whose texts include "Vokzalna"; single
        // fails otherwise.
        val recentRow = (0 until list.childCount).map { list.getChildAt(it) }.single { "Vokzalna" in shownTexts(it) }
        // The second text carries a prefix character before the name Maidan.
        assertEquals(listOf("Vokzalna", "\u279e Maidan"), shownTexts(recentRow))
        recentRow.performClick()
        assertEquals(NamedLocation(station, "Vokzalna") to NamedLocation(maidan, "Maidan"), again)

        // Typing into the first EditText in the tree drives the query. The list is laid out again
        // after idle so the new rows exist.
        views(view).filterIsInstance<EditText>().first().setText("vokz")
        idle()
        layOut(list)
        // The recent row also begins with "Vokzalna", so the holder type is what tells the stop
        // row apart.
        assertEquals(true, (0 until list.childCount).any { shownTexts(list.getChildAt(it)).firstOrNull() == "Vokzalna" && list.getChildViewHolder(list.getChildAt(it)) is viewholders.ImageDetailHolder })
    }

    @Test
    fun thePlannerSettingsShowTheRouteTypeAndTransportsAndATapTurnsTransfersOff() {
        val lifecycle = LifecycleRegistry()
        val settings = ValvoTorComponentImpl(DefaultComponentContext(lifecycle), 185) {}
        val view = DialogViewsKt.createView(ParentViewContext(FrameLayout(themed()), lifecycle), settings)
        lifecycle.resume()
        idle()
        // All visible texts, in tree order and including one empty text, must match exactly, so
        // any change to a label breaks this check.
        assertEquals(listOf("Screen", "Switch", "", "Transport", "All transport", "Type", "Priority fast"), shownTexts(view))
        val switch = views(view).filterIsInstance<SwitchCompat>().single()
        // Transfers start switched on.
        assertEquals(true, switch.isChecked)

        (switch.parent as View).performClick()
        // The click goes to the switch's parent row, not to the switch itself. The loop waits up
        // to 100 idles for isTransfers to turn false, and the switch must then show that state.
        repeat(100) { if (settings.state.value.isTransfers) idle() }
        assertEquals(false, switch.isChecked)
    }

    @Test
    fun untickingATransportInThePlannerSettingsLeavesTheOthers() {
        val lifecycle = LifecycleRegistry()
        val settings = ValvoTorComponentImpl(DefaultComponentContext(lifecycle), 185) {}
        val view = DialogViewsKt.createView(ParentViewContext(FrameLayout(themed()), lifecycle), settings)
        lifecycle.resume()
        idle()

        // The row is found by its "Transport" label and clicked through that label's parent.
        val transportRow = views(view).filterIsInstance<TextView>().first { it.text == "Transport" }.parent as View
        transportRow.performClick()
        idle()
        // The click opens an AlertDialog listing the transports; ShadowDialog returns the dialog
        // shown last.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(listOf("Bus", "Metro"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Clicking position 1 unticks Metro, and the positive button then saves the choice,
        // leaving only Bus.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the transport setting reads exactly "Bus" before checking the row.
        repeat(100) { if (settings.state.value.transport != "Bus") idle() }

        assertEquals(listOf("Transport", "Bus"), shownTexts(transportRow))
    }

    /** The app's theme, as the activity has it (the switch's thumb and track come from it). */
    private fun themed() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.fenlazo.R.style.AppTheme)
}
