package app.transit4

import android.app.Application
import app.load.RoutePlanner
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
import testsupport.StandInCity

/**
 * The planner's ways from the server's connections, on the stand-in's Kyiv (bus 24: Vokzalna -> Maidan; metro M1:
 * Arsenalna -> Maidan and back): their order by the chosen priority, the fare of a metro leg after a metro leg.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerRulesTest {
    private lateinit var standIn: StandInCity

    @Before
    fun start() {
        standIn = StandInCity()
        standIn.syncKyiv()
    }

    @After
    fun stop() = standIn.stop()

    private val arsenalna = Coordinate(50.4344, 30.5445)
    private val maidan = Coordinate(50.4150, 30.5124)

    // Bus 24 then M1 (8 + 8), M1 there and back (8, the second ride free), M1 one way (8).
    private fun plan(priority: RoutePriority): List<RoutePlanner.Way> {
        val kyiv = standIn.kyiv
        val planner = TripPlanner(standIn.json, 10, kyiv.get<PageRepository>(), kyiv.get<ItemStore>(), kyiv.get<BatchPageRepository>())
        return runBlocking {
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
        assertEquals(listOf(8.0, 8.0, 16.0), ways.map { it.cost })
        assertEquals(listOf(RoutePlanner.SelectMode.PREVIEW, RoutePlanner.SelectMode.NONE, RoutePlanner.SelectMode.NONE), ways.map { it.select })
        assertEquals(listOf(UsageState.Count(8.0), UsageState.Free.INSTANCE),
            ways[0].transfer.filterIsInstance<RoutePlanner.Transport.Route>().map { it.routePrice })
    }

    @Test
    fun theFastestWayComesFirstWhenSpeedIsChosen() {
        // M1 one way ends at Maidan itself: no walk, and no ride back.
        val ways = plan(RoutePriority.FAST)

        assertEquals("2", ways.first().id)
        assertEquals(RoutePlanner.SelectMode.PREVIEW, ways.first().select)
        assertEquals(ways.map { it.time }.sorted(), ways.map { it.time })
    }
}
