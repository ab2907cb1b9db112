/*
 * Builds the nearby filter component on a resumed lifecycle without an activity, renders its
 * screen into a 1080×1920 FrameLayout, and polls until the route list shows. It then shows the
 * second page of the component's tab config and applies it. Next it waits for the back callback
 * and checks the filter ids stored in the city's database. The back counter is the only link from
 * the component back to the test, and applying the choice must call it exactly once.
 */
package app.nearby.filter

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.elvivel.ScreenViews
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.route3.RouteComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule

/** The nearby filter lists the city's routes; the chosen ones become the map's own filter and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyFilterScreenTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    /**
     * This is a getter, so each use reads the city the rule holds at that moment.
     */
    private val standIn get() = rule.city

    /**
     * Collects texts depth-first, parents before children. Visibility is not checked, so hidden
     * TextViews count too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chosenRoutesBecomeTheOwnFilter() {
        val city = standIn.kyiv
        var backs = 0
        // The component and its views share this one lifecycle, resumed before either is made.
        val lifecycle = LifecycleRegistry().apply { resume() }
        val filter = NearByFilterFeatureComponentImpl(DefaultComponentContext(lifecycle), 185) { backs++ }
        // The theme wrapper gives the inflated views the app theme's attributes, which the bare
        // application context does not carry.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.fenlazo.R.style.AppTheme))
        parent.addView(ScreenViews.createScreen(ParentViewContext(parent, lifecycle), filter))
        // Runs up to 100 rounds about 50 ms apart. Each round drains the main looper and lays the
        // parent out at a fixed size, so the list gets measured. Once the station text is found,
        // return@repeat only skips to the next round, and those later rounds find it at once
        // without sleeping.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            if ("Station - Maidan" in texts(parent)) return@repeat
            Thread.sleep(50)
        }
        // The message lists what was shown if the list never loaded.
        assertTrue(texts(parent).toString(), "Station - Maidan" in texts(parent))

        // The active child is cast to Tabs, and any other child fails here with a
        // ClassCastException.
        val pages = (filter.childStack.value.active.instance as RouteComponent.Child.Tabs).config
        pages.showPage(1)
        pages.apply()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (backs > 0) return@repeat
            Thread.sleep(20)
        }
        assertEquals(1, backs)
        // After applying, the only stored filter id is 1.
        assertEquals(listOf(1), city.get<AppDatabase>().routeQueries.selectFilterIds().executeAsList())
    }
}
