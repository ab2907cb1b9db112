/*
 * Renders the alert feature inside a FrameLayout under Robolectric and reads back every TextView's
 * text to check the list. It then reads the city scope's database to see that the alerts are
 * marked read. The second test shortens an alert's period in the feed file before syncing, then
 * polls a fresh AlertStore until it leaves Loading.
 */
package alert.impl

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.ui.frame.FrameViews
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule
import java.io.File

/** The city's alerts list shows the stand-in's alerts, and showing them marks them read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertListTest {
    @get:Rule
    val rule = StandInCityRule()
    private val standIn get() = rule.city

    // Chooses Kyiv and brings its alerts from the stand-in CDN.
    private fun sync() {
        standIn.syncCities()
        standIn.syncAlerts()
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Opens the city's alerts list and waits until it shows [text] (at most 5 s).
    private fun show(text: String): View {
        // Resumed at once, so the component and the view's subscriptions start immediately.
        val lifecycle = LifecycleRegistry().apply { resume() }
        // The same 185 is the Koin scope id read in the tests and AlertStoreFactory's argument.
        val screen = AlertFeatureComponentImpl(DefaultComponentContext(lifecycle), 185) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        parent.addView(FrameViews.createFrame(ParentViewContext(parent, lifecycle), screen))
        // Runs up to 100 rounds of 50 ms. Each round runs pending main-looper work and lays out at
        // 1080×1920, so the list has a size and binds its rows. The loop stops once the text
        // appears.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if (text in texts(parent)) break
            Thread.sleep(50)
        }
        return parent
    }

    @Test
    fun theAlertsShowAndAreMarkedRead() {
        sync()
        val alerts = GlobalContext.get().getScope("185").get<AppDatabase>().alertQueries
        // Checking that the sync stores alerts unread proves that showing them is what marks them
        // read.
        assertTrue(alerts.selectAll().executeAsList().none { it.review })

        val parent = show("Route 24 detour")

        // The message argument prints every visible text if the title is missing.
        assertTrue(texts(parent).toString(), "Route 24 detour" in texts(parent))
        assertTrue("Route 24 goes by Saksahanskoho St." in texts(parent))
        // The menu's badge counts the alerts not read: none are left.
        assertEquals(listOf(true), alerts.selectAll().executeAsList().map { it.review })
    }

    @Test
    fun anAlertWhosePeriodIsOverIsNotListed() {
        val file = File(standIn.data, "alerts-kyiv.json")
        // Sets a smaller toPosix, which the test treats as an end already past, so the store
        // should settle on Empty.
        file.writeText(file.readText().replace("\"toPosix\": 4102444800", "\"toPosix\": 1765670500"))
        sync()

        val store = AlertStoreFactory(185).createStore()
        // Polls at most 100 × 50 ms; a store still Loading after that fails the Empty check.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (store.state != AlertStore.State.Loading) break
            Thread.sleep(50)
        }

        assertEquals(AlertStore.State.Empty, store.state)
    }
}
