/*
 * Drives the route planner and the search on the Kyiv city data, set up before each test and
 * stopped after it. TripPlanner orders ways built from the server's connections by the chosen
 * priority and prices consecutive metro legs, and the planner store tracks which way is previewed
 * or selected and which ride is opened. The details screen lists a one-stop ride, and the search
 * matches routes and stops by query words. plan calls TripPlanner directly, while the store,
 * details and search tests send actions and poll state with idleUntil until the expected result
 * shows.
 */
package app.transit4

import android.app.Application
import app.geo.NamedLocation
import app.http.NetworkModule
import app.launcher.HomeScreen
import com.fenlazo.shared.remote.core.server.GeocodeRemote
import org.koin.dsl.module
import app.search2.SearchStoreFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import search.ui.SearchPresenter
import app.load.RouteComponent
import app.load.RoutePlanner
import app.route2.RouteScreen
import compile.details.impl.DetailsComponentImpl
import app.pages2.BatchPageRepository
import app.pages2.ItemStore
import app.pages2.PageRepository
import app.settings.model.RoutePriority
import app.usage.UsageState
import app.geo.Coordinate
import compile.CompileRemote
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCity

/**
 * The planner's ways from the server's connections, on the stand-in's Kyiv (bus 24: Vokzalna -> Maidan; metro M1:
 * Arsenalna -> Maidan and back): their order by the chosen priority, the fare of a metro leg after a metro leg, and the
 * planner store's choice of a way, and its details with a ride of one stop opened; the search's matching of routes and stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerRulesTest {
    /**
     * Built and synced in start, stopped in stop, so every test runs against a city prepared for
     * it alone.
     */
    private lateinit var standIn: StandInCity

    @Before
    fun start() {
        // Besides the planner and details modules, the city gets a GeocodeRemote built from Koin,
        // one argument looked up by the server-key qualifier.
        standIn = StandInCity(
            app.load.RoutePlannerModule.getModule(),
            feature.compile.details.CompileDetailsModule.module,
            module { single { GeocodeRemote(get(), get(NetworkModule.getServerKey()), get()) } },
        )
        standIn.syncKyiv()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Arsenalna and Maidan are the ends of every plan call; the store tests instead start at a
     * Vokzalna coordinate written inline.
     */
    private val arsenalna = Coordinate(50.4443, 30.5454)
    private val maidan = Coordinate(50.4501, 30.5241)

    // Bus 24 then M1 (8 + 8), M1 there and back (8, the second ride free), M1 one way (8).
    private fun plan(priority: RoutePriority): List<RoutePlanner.Way> {
        val kyiv = standIn.kyiv
        // TripPlanner reads its pages and items from the city's Koin scope; 185 is passed as it
        // stands, the same value the store and search factories get below.
        val planner = TripPlanner(standIn.json, 185, kyiv.get<PageRepository>(), kyiv.get<ItemStore>(), kyiv.get<BatchPageRepository>())
        return runBlocking {
            // Each inner list is one way and each Transfer holds route, stop from, stop to,
            // direction from, direction to and gps, as in the JSON handled later. Route 1 is bus
            // 24 and route 2 is M1; stops 102, 100 and 101 are Vokzalna, Maidan and Arsenalna.
            planner.planTrip(CompileRemote.Response(priority, arsenalna, maidan, listOf(
                listOf(CompileRemote.Transfer(1, 102, 100, 0, 0, 0), CompileRemote.Transfer(2, 100, 101, 1, 1, 0)),
                listOf(CompileRemote.Transfer(2, 101, 100, 0, 0, 0), CompileRemote.Transfer(2, 100, 101, 1, 1, 0)),
                listOf(CompileRemote.Transfer(2, 101, 100, 0, 0, 0)),
            )))
        }
    }

    @Test
    fun theCheapestWaysComeFirstAndAMetroRideRightAfterAMetroRideIsFree() {
        val ways = plan(RoutePriority.CHEAP)

        // Equal costs keep the server's order; only the first way is previewed.
        assertEquals(listOf("2,2", "2", "1,2"), ways.map { it.id })
        // Worked: way 2,2 costs 8 + 0 because its second metro leg is free, way 2 costs 8 and way
        // 1,2 costs 8 + 8 = 16. The two 8-cost ways keep the server's order, where 2,2 came before
        // 2.
        assertEquals(listOf(8.0, 8.0, 16.0), ways.map { it.cost })
        assertEquals(listOf(RoutePlanner.SelectMode.PREVIEW, RoutePlanner.SelectMode.NONE, RoutePlanner.SelectMode.NONE), ways.map { it.select })
        // The first way's route legs carry their own prices: a counted 8.0 for the first metro
        // ride and Free for the ride right after it.
        assertEquals(listOf(UsageState.Count(8.0), UsageState.Free.INSTANCE),
            ways[0].transfer.filterIsInstance<RoutePlanner.Transport.Route>().map { it.routePrice })
    }

    @Test
    fun theFastestWayComesFirstWhenSpeedIsChosen() {
        // M1 one way ends at Maidan itself: no walk, and no ride back.
        val ways = plan(RoutePriority.FAST)

        // Way 2 leads, and the sorted-time check shows the whole list is in ascending time order,
        // ties included.
        assertEquals("2", ways.first().id)
        assertEquals(RoutePlanner.SelectMode.PREVIEW, ways.first().select)
        assertEquals(ways.map { it.time }.sorted(), ways.map { it.time })
    }

    @Test
    fun choosingAWaySelectsItAloneOpensAndClosesItsRideAndBackingOutPreviewsIt() {
        val store = RouteComponent(185).createSession()
        store.accept(RoutePlanner.Action.Set(NamedLocation(Coordinate(50.4418, 30.4882), "Vokzalna"), NamedLocation(maidan, "Maidan")))
        // Each step waits on state before the next: start must be set from Set before Switch, and
        // Switch's search must return ways before one is chosen.
        idleUntil { store.state.start != null }
        store.accept(RoutePlanner.Action.Switch)
        idleUntil { (store.state.search as? RoutePlanner.Result.Success)?.items?.isNotEmpty() == true }
        // Reads the store's current items on each call, so every check after an action sees the
        // newest state rather than the list from before it.
        fun ways() = (store.state.search as RoutePlanner.Result.Success).items
        // The last way and its first route leg are the choice; their ids are what Select and
        // SelectRoute take.
        val chosen = ways().last()
        val ride = chosen.transfer.filterIsInstance<RoutePlanner.Transport.Route>().first()

        store.accept(RoutePlanner.Action.Select(chosen.id))
        // SelectRoute opens the ride here; sent a second time below, it closes it again.
        store.accept(RoutePlanner.Action.SelectRoute(chosen.id, ride.routeId))
        idleUntil { ways().last().transfer.any { it is RoutePlanner.Transport.Route && it.expand } }
        // The expected modes are built from the actual ways: SELECT for the chosen id and NONE for
        // every other way.
        assertEquals(ways().map { if (it.id == chosen.id) RoutePlanner.SelectMode.SELECT else RoutePlanner.SelectMode.NONE }, ways().map { it.select })
        // Every route leg with that route id in the chosen way is expanded, not only the first;
        // distinct() collapses them to a single true.
        assertEquals(listOf(true), ways().last().transfer.filterIsInstance<RoutePlanner.Transport.Route>().filter { it.routeId == ride.routeId }.map { it.expand }.distinct())

        store.accept(RoutePlanner.Action.SelectRoute(chosen.id, ride.routeId))
        // After the ride is closed, Deselect turns the chosen way from SELECT back to PREVIEW
        // rather than to NONE.
        store.accept(RoutePlanner.Action.Deselect)
        idleUntil { ways().last().select == RoutePlanner.SelectMode.PREVIEW }
        assertEquals(ways().map { if (it.id == chosen.id) RoutePlanner.SelectMode.PREVIEW else RoutePlanner.SelectMode.NONE }, ways().map { it.select })
        // After the second SelectRoute, no route leg of the chosen way stays expanded.
        assertEquals(listOf(false), ways().last().transfer.filterIsInstance<RoutePlanner.Transport.Route>().map { it.expand }.distinct())
    }

    @Test
    fun anOpenedRideWithASingleStopShowsItsStartRideAndFinishInTheWaysDetails() {
        // The server's only way is M1 from Arsenalna to Arsenalna: a ride of one stop.
        standIn.server.handle("getWays") { _, _ -> """[[{"id":2,"stopIDFrom":101,"stopIDTo":101,"dirFrom":0,"dirTo":0,"gps":0}]]""" }
        // The getWays handler is replaced before the store exists, so the only way the store gets
        // is route 2 from stop 101 back to stop 101.
        val store = RouteComponent(185).createSession()
        store.accept(RoutePlanner.Action.Set(NamedLocation(Coordinate(50.4418, 30.4882), "Vokzalna"), NamedLocation(maidan, "Maidan")))
        idleUntil { store.state.start != null }
        store.accept(RoutePlanner.Action.Switch)
        idleUntil { (store.state.search as? RoutePlanner.Result.Success)?.items?.isNotEmpty() == true }
        fun way() = (store.state.search as RoutePlanner.Result.Success).items.single()
        fun ride() = way().transfer.filterIsInstance<RoutePlanner.Transport.Route>().single()
        // A ride that starts and ends at the same stop still lists that one stop.
        assertEquals(listOf(101), ride().stops.map { it.id })

        // The details screen as the planner opens it; it maps the planner's state while resumed.
        val lifecycle = LifecycleRegistry()
        // The details get the way's id and the same store, so details.select and the planner's
        // ride state act on one session; 0 and the empty callback are passed as they stand.
        val details = DetailsComponentImpl(DefaultComponentContext(lifecycle), 0, way().id, {}, store).presenter
        details.select(ride().routeId)
        // Waits for the store to mark the ride opened before resuming, so the first items the
        // presenter maps already include the opened ride.
        idleUntil { ride().expand }
        lifecycle.resume()
        fun items() = (details.state.value as RouteScreen.State).items.map { it as RouteScreen.RouteEvent }
        idleUntil { items().isNotEmpty() }

        // RouteStart and RouteFinish both name stop 101, since the ride begins and ends there and
        // neither is dropped as a duplicate.
        assertEquals(listOf(101, 101), items().mapNotNull { (it as? RouteScreen.RouteEvent.RouteStart)?.stopId ?: (it as? RouteScreen.RouteEvent.RouteFinish)?.stopId })
        // Worked order: start point, walk, ride start, ride, ride finish, walk, end point, seven
        // items for a ride of one stop.
        assertEquals(listOf("Point", "Foot", "RouteStart", "Route", "RouteFinish", "Foot", "Point"), items().map { it.javaClass.simpleName })
    }

    /**
     * Idles the main looper up to 200 times with 20 ms sleeps, about four seconds in all, and
     * returns as soon as done holds. On timeout it returns quietly and the next assertion reports
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun everyWordOfAQueryMustMatchARouteItsTransportOrNumberAndStopsAreMatchedFromTheFourthCharacter() {
        val lifecycle = LifecycleRegistry()
        // Only the store from SearchStoreFactory matters here, since every other callback is a
        // no-op; the presenter is resumed before any query is sent.
        val search = SearchPresenter(DefaultComponentContext(lifecycle), {}, {}, { _, _, _ -> }, {}, { _, _ -> }, {}, SearchStoreFactory(185).create())
        lifecycle.resume()
        fun routes() = search.state.value.items.filterIsInstance<HomeScreen.ListItem.RouteItem>().map { it.routeId }
        fun stops() = search.state.value.items.filterIsInstance<HomeScreen.ListItem.StopItem>().map { it.name }

        // The bus routes 24 and 114, in the order of their numbers.
        search.showMessage("bus")
        idleUntil { routes().isNotEmpty() }
        // Route ids 1 and 3 are buses 24 and 114, listed by route number, 24 before 114.
        assertEquals(listOf(1, 3), routes())

        search.showMessage("BUS 24")
        // Matching ignores case: BUS matches the bus routes, and the word 24 narrows them to route
        // 1.
        idleUntil { routes() == listOf(1) }
        assertEquals(listOf(1), routes())

        search.showMessage("metro 24")
        // Every word must match the same route: 24 is a bus number and no metro route has it, so
        // nothing is found.
        idleUntil { routes().isEmpty() }
        assertEquals(emptyList<Int>(), routes())

        search.showMessage("vok")
        // An empty result can't be told from one not yet computed, so this waits a fixed 25 rounds
        // of about 20 ms before checking that three letters find no stop.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(emptyList<String>(), stops())
        search.showMessage("vokz")
        // Four letters are enough to match the stop Vokzalna.
        idleUntil { stops().isNotEmpty() }
        assertEquals(listOf("Vokzalna"), stops())
    }
}
