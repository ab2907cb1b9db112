/*
 * Checks alert syncing against the local feed file. After the first sync every alert is marked
 * read. A second alert is then appended while the file's modification time is restored, so the
 * next sync must leave the table unchanged. Moving the time one minute later must add the new
 * alert unread while 501 keeps its read mark.
 */
package alert

import android.app.Application
import app.pages2.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import java.io.File

/** The alerts' refresh from the CDN: only when the feed's time changes, keeping what the user has read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertRulesTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    @Test
    fun aNewerFeedAddsItsAlertsUnreadAndKeepsTheReadMarksWhileAnUnchangedOneIsNotDownloaded() {
        standIn.syncAlerts()
        val alerts = standIn.kyiv.get<AppDatabase>().alertQueries
        alerts.markAllReviewed()

        // A second alert in the feed, under the same Last-Modified time: the stored alerts stay as they are.
        val feed = File(standIn.data, "alerts-kyiv.json")
        val modified = feed.lastModified()
        // Strips the object's closing brace and appends alert 502 with a new closing brace,
        // keeping the JSON valid.
        feed.writeText(feed.readText().trimEnd().removeSuffix("}") +
            """, "502": {"id": 502, "activePeriods": [{"fromPosix": 1765670400, "toPosix": 4102444800}], "cause": "OTHER",
            "effect": "DELAY", "header": {"en": "Metro delays"}, "description": {"en": "M1 runs slower"}, "url": {}}}""")
        // Writing bumped the file's time; setting it back makes the feed look unchanged.
        feed.setLastModified(modified)
        standIn.syncAlerts()
        assertEquals(listOf(501 to true), alerts.selectAll().executeAsList().map { it.id to it.review })

        feed.setLastModified(modified + 60_000)
        standIn.syncAlerts()
        assertEquals(listOf(501 to true, 502 to false), alerts.selectAll().executeAsList().map { it.id to it.review }.sortedBy { it.first })
    }
}
