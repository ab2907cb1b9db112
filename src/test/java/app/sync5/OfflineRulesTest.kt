/*
 * Checks how DownloadManager2.load behaves once the server has stopped. A map is first downloaded
 * while the server is up. After the server stops, loading the stored map returns it unchanged, and
 * loading the never-downloaded entry fails.
 */
package app.sync5

import android.app.Application
import app.sync3.ItemRepository2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandInCityRule

/** The offline map's download when the CDN can't be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineRulesTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    @Test
    fun aDownloadedMapIsKeptWhenItsTimeCannotBeCheckedAndAMapNeverDownloadedFails() = runBlocking {
        val koin = GlobalContext.get()
        val maps = koin.get<DownloadManager2>()
        // The first map listed for city 185; getOrThrow fails the test if the list can't be read.
        val map = koin.get<ItemRepository2>().getItem(185).getOrThrow().first()
        // This load runs while the server is up and returns the stored form that is reloaded
        // below.
        val stored = maps.load(map).getOrThrow()

        standIn.server.stop()
        // With the server down, the stored map's time can't be checked, and the stored copy is
        // returned as it is.
        assertEquals(stored, maps.load(stored).getOrThrow())
        // The entry as it was listed has no local copy, so with no server its load fails.
        assertTrue(maps.load(map).isFailure)
    }
}
