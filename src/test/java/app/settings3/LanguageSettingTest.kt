/*
 * Goes from a first launch into Kyiv to the settings screen through the side menu and picks a
 * choice in the language dialog. It then waits for the remade activity to show Київ and carry a uk
 * locale. Next it ends the activity, stops Koin and reruns the Application's onCreate, builds
 * MainActivity again, and checks the locale and the Ukrainian name once more. waitFor takes the
 * root as a function, so each round reads the current activity's decor view rather than one taken
 * before the activity was made again.
 */
package app.settings3

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import com.fenlazo.R
import com.fenlazo.android.app.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.LauncherStandIn
import testsupport.firstLaunchChoosingKyiv
import testsupport.layOut
import testsupport.shownTexts
import testsupport.views
import java.util.Locale

/**
 * Ukrainian chosen on the settings screen: the screen comes back in that locale and the cities come again from
 * the server in that language; the next start keeps both.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    private val standIn = LauncherStandIn()
    /**
     * The JVM default locale is captured at construction and restored after the test, so later
     * tests keep it.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        standIn.stop()
        Locale.setDefault(locale)
    }

    /**
     * Polls up to 100 times, 50 ms apart, draining the looper and laying out the current root each
     * round. It returns the first shown TextView whose text equals the one sought; otherwise it
     * fails and lists the texts on screen.
     */
    private fun waitFor(root: () -> View, text: String): View {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val view = root()
            layOut(view)
            views(view).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown; the screen shows ${shownTexts(root())}")
    }

    // The side menu's settings.
    private fun openSettings(activity: ActivityController<MainActivity>) {
        val root = activity.get().window.decorView
        // Waits up to about 5 s for the NavigationView. Once it is present, the remaining rounds
        // do nothing.
        repeat(100) { if (views(root).none { it is NavigationView }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        val menu = views(root).filterIsInstance<NavigationView>().single().menu as MenuBuilder
        // performItemAction runs the item as a tap would. single() needs exactly one item titled
        // Settings.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Settings" }, 0)
        // The itemTwo row appearing marks the settings screen as built.
        repeat(100) { if (root.findViewById<View>(R.id.itemTwo) == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
    }

    @Test
    fun ukrainianAppliesToTheScreenAndTheCitiesAndSurvivesARestart() {
        val first = firstLaunchChoosingKyiv()
        val root = first.get().window.decorView
        openSettings(first)

        // The language row, then Ukrainian, the dialog's fourth choice.
        root.findViewById<View>(R.id.itemTwo)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)

        // The activity is made again in Ukrainian, and the settings show the city's Ukrainian name from the server.
        waitFor({ first.get().window.decorView }, "Київ")
        // locales[0] is the primary locale in the remade activity's configuration.
        assertEquals("uk", first.get().resources.configuration.locales[0].language)

        // A new start of the process: the saved language applies from the start.
        first.pause().stop().destroy()
        // Koin is stopped first, so the Application's onCreate can start it again without clashing
        // with the running graph.
        stopKoin()
        // Calling onCreate by hand replays a process start on the same Application object.
        RuntimeEnvironment.getApplication().onCreate()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("uk", later.get().resources.configuration.locales[0].language)
        openSettings(later)
        waitFor({ later.get().window.decorView }, "Київ")
    }
}
