/*
 * Checks that starting MainActivity prunes the recent trips that PageRepository2 holds for city
 * 185 by age. Two trips are stored with runBlocking, one 15 days old and one 13 days old. After
 * the activity starts, the test polls the repository until only one remains.
 */
package app.start

import app.data.RecentWay
import app.geo.Coordinate
import app.sync3.PageRepository2
import com.fenlazo.android.app.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.LauncherStandIn
import kotlin.time.Duration.Companion.days

/** The app's start (the splash) clears the recent trips older than two weeks and keeps the newer ones. */
@RunWith(RobolectricTestRunner::class)
class RecentTripsAtStartTest {
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theStartClearsRecentTripsOlderThanTwoWeeks() {
        val recent = GlobalContext.get().get<PageRepository2>()
        val station = Coordinate(50.4418, 30.4882)
        val maidan = Coordinate(50.4501, 30.5241)
        runBlocking {
            // 15 days lies past the two-week cut and 13 days inside it; both trips use city 185,
            // so one getPage call sees both.
            recent.storePage(RecentWay("old", 185, station, maidan, "Vokzalna - Maidan", Clock.System.now() - 15.days, null))
            recent.storePage(RecentWay("new", 185, maidan, station, "Maidan - Vokzalna", Clock.System.now() - 13.days, null))
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // getOrThrow fails the test at once if the page cannot be read, rather than reporting a
        // wrong list.
        fun names() = runBlocking { recent.getPage(185).getOrThrow().map { it.name } }
        // Up to 100 rounds of 50 ms, running the main looper while both trips remain; once one is
        // pruned, the remaining rounds only read the list again.
        repeat(100) {
            if (names().size > 1) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }

        assertEquals(listOf("Maidan - Vokzalna"), names())
    }
}
