/*
 * Checks launcher-shortcut starts after a first launch that chose Kyiv. The helper finishes the
 * first activity and then starts a new MainActivity with an ACTION_VIEW intent whose data is the
 * shortcut key. It waits until the route list shows the city's data. The favourite-stop test
 * builds on that state: it stores a favourite for the city's first stop and then starts with that
 * favourite's key.
 */
package app.start

import android.content.Intent
import android.net.Uri
import app.data.FavoriteStop
import app.data.city.CityModule
import app.model.id.FavoriteStopId
import app.pages2.AppDatabase
import app.sync3.SyncRepository3
import kotlinx.coroutines.runBlocking
import com.fenlazo.android.app.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.waitFor

/** A later start by the launcher shortcut "routes": the chosen city opens on its route list. */
@RunWith(RobolectricTestRunner::class)
class ShortcutStartTest {
    private val standIn = LauncherStandIn()

    @After
    fun tearDown() = standIn.stop()

    // The first launch chooses Kyiv; a later start from the "routes" shortcut shows its routes from the server.
    private fun chooseKyivAndOpenRoutes() {
        // The first activity goes through pause, stop and destroy, so the shortcut start is a new
        // activity rather than one beside a live one.
        firstLaunchChoosingKyiv().pause().stop().destroy()

        // A later start from the shortcut: the route list shows the city's routes from the server.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("routes"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // The data Uri "routes" is the shortcut key; waitFor polls the view tree until each text
        // is shown.
        val later = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        waitFor(later, "Maidan")
        waitFor(later, "24")
    }

    @Test
    fun theRoutesShortcutOpensTheChosenCityOnItsRoutes() = chooseKyivAndOpenRoutes()

    @Test
    fun aFavouriteStopsShortcutOpensTheStop() {
        chooseKyivAndOpenRoutes()
        val koin = GlobalContext.get()
        // The city's database is kept in a Koin scope named by the city id as a string under the
        // city qualifier; first() fails if no stop has been synced.
        val stop = koin.getOrCreateScope("185", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList().first()
        val id = FavoriteStopId.companion.ofStop(185, stop.id)
        // getOrThrow makes the test fail here if the favourite cannot be stored, rather than at
        // the later wait for the stop's name.
        runBlocking { koin.get<SyncRepository3>().insertItem(FavoriteStop(id, stop.id, 185, "My stop", null, null)).getOrThrow() }

        // The key the favourite's launcher shortcut carries (FavoritesFromMenuTest) opens the stop's screen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("favorite_stop_$id"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // The favourite's id travels in the intent data; showing the stop's name proves that the
        // start resolved it to that stop.
        val later = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        waitFor(later, stop.name)
    }
}
