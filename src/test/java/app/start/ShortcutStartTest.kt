package app.start

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.FavoriteStop
import app.data.city.CityModule
import app.drawer.LockableDrawerLayout
import app.model.id.FavoriteStopId
import app.pages2.AppDatabase
import app.sync3.SyncRepository3
import kotlinx.coroutines.runBlocking
import com.fenlazo.android.app.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File

/** A later start by the launcher shortcut "routes": the chosen city opens on its route list. */
@RunWith(RobolectricTestRunner::class)
class ShortcutStartTest {
    private val server = TransitServer.start(File("../stubs/data/cdn"), 0).also { System.setProperty("transit.cdn", it.cdnUrl()) }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun waitFor(root: View, text: String): View {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown; the screen shows ${texts(root)}")
    }

    private fun tap(root: View, text: String) {
        var view = waitFor(root, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    // The first launch chooses Kyiv; a later start from the "routes" shortcut shows its routes from the server.
    private fun chooseKyivAndOpenRoutes() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = first.get().window.decorView
        tap(root, "Skip")
        tap(root, "Not now")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(root, "Allow")
        tap(root, "Ukraine")
        tap(root, "Kyiv")
        tap(root, "Choose")
        repeat(100) { if (views(root).none { it is LockableDrawerLayout }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        first.pause().stop().destroy()

        // A later start from the shortcut: the route list shows the city's routes from the server.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("routes"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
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
        val stop = koin.getOrCreateScope("10", CityModule.getCityQualifier()).get<AppDatabase>().stopQueries.getAll().executeAsList().first()
        val id = FavoriteStopId.companion.ofStop(10, stop.id)
        runBlocking { koin.get<SyncRepository3>().insertItem(FavoriteStop(id, stop.id, 10, "My stop", null, null)).getOrThrow() }

        // The key the favourite's launcher shortcut carries (FavoritesFromMenuTest) opens the stop's screen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("favorite_stop_$id"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val later = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        waitFor(later, stop.name)
    }
}
