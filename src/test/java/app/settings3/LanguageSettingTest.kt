package app.settings3

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.drawer.LockableDrawerLayout
import com.fenlazo.R
import com.fenlazo.android.app.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.TransitServer
import java.io.File
import java.util.Locale

/**
 * Ukrainian chosen on the settings screen: the screen comes back in that locale and the cities come again from
 * the server in that language; the next start keeps both.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    private val server = TransitServer.start(File("../stubs/data/cdn"), 0).also { System.setProperty("transit.cdn", it.cdnUrl()) }
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        Locale.setDefault(locale)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun waitFor(root: () -> View, text: String): View {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val view = root()
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
            views(view).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown; the screen shows ${texts(root())}")
    }

    private fun tap(root: View, text: String) {
        var view = waitFor({ root }, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    // The side menu's settings.
    private fun openSettings(activity: ActivityController<MainActivity>) {
        val root = activity.get().window.decorView
        repeat(100) { if (views(root).none { it is NavigationView }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        val menu = views(root).filterIsInstance<NavigationView>().single().menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Settings" }, 0)
        repeat(100) { if (root.findViewById<View>(R.id.itemTwo) == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    }

    @Test
    fun ukrainianAppliesToTheScreenAndTheCitiesAndSurvivesARestart() {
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
        openSettings(first)

        // The language row, then Ukrainian, the dialog's fourth choice.
        root.findViewById<View>(R.id.itemTwo)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)

        // The activity is made again in Ukrainian, and the settings show the city's Ukrainian name from the server.
        waitFor({ first.get().window.decorView }, "Київ")
        assertEquals("uk", first.get().resources.configuration.locales[0].language)

        // A new start of the process: the saved language applies from the start.
        first.pause().stop().destroy()
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("uk", later.get().resources.configuration.locales[0].language)
        openSettings(later)
        waitFor({ later.get().window.decorView }, "Київ")
    }
}
