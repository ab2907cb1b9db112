package routelist

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.reorder.ReorderableList
import app.resources.ScreenFactory
import com.fenlazo.R
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import screen.ScreenComponent
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts

/** The city's route list shows the stand-in city's routes on one page per transport type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteListTest {
    @get:Rule
    val rule = StandInCityRule {
        // Kyiv chosen, its routes and alerts brought from the stand-in CDN.
        syncKyiv()
        syncAlerts()
    }
    /**
     * Read through the rule each time, so it is the city the rule prepared for the running test.
     */
    private val standIn get() = rule.city

    /**
     * Returns the first view of the given type under the given view, depth first, checking the
     * view itself before its children. Returns null when nothing matches.
     */
    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    // Lays the screen out until it shows [text] (at most 5 s).
    private fun waitFor(parent: ViewGroup, text: String) = settle(parent) { text in shownTexts(parent) }

    @Test
    fun routesAreShownByTransportType() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val opened = mutableListOf<Int>()
        val screen = RouteListFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}) { opened += it }
        // The app theme is wrapped around the application context so the screen's Material views
        // can be built from it.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ScreenFactory.createScreen(ParentViewContext(parent, lifecycle), screen))

        // Waits for both a route's end and the alert title, which share the bus page.
        settle(parent) { shownTexts(parent).containsAll(listOf("Maidan", "Route 24 detour")) }
        val tabs = find(parent, TabLayout::class.java)!!
        // Tabs follow the transport types in their order, here Bus then Metro.
        assertEquals(listOf("Bus", "Metro"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The bus page: its two routes with their ends, and the alert that names route 24.
        val shown = shownTexts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Station", "Maidan", "114", "Arsenalna", "Route 24 detour")))
        // M1 belongs to the metro page, which is not the selected one yet.
        assertTrue(shown.toString(), "M1" !in shown)

        // Selects page 1 with no animation, so the next layout binds the metro page.
        find(parent, ViewPager2::class.java)!!.setCurrentItem(1, false)
        waitFor(parent, "Red line")
        assertTrue(shownTexts(parent).toString(), "M1" in shownTexts(parent))
    }

    /**
     * Titles of all tabs, in tab order.
     */
    private fun tabTitles(parent: ViewGroup): List<String> {
        val tabs = find(parent, TabLayout::class.java)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun aDraggedTransportTypeKeepsItsPlaceAndASearchNarrowsThePages() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = RouteListFeatureComponentImpl(DefaultComponentContext(lifecycle), 185, {}) {}
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(ScreenFactory.createScreen(ParentViewContext(parent, lifecycle), screen))
        waitFor(parent, "Maidan")

        val pages = (screen.stack.value.active.instance as ScreenComponent.Child.Pages).component
        // Moving item 0 to position 1 turns Bus, Metro into Metro, Bus. The metro page then comes
        // first, which Red line being shown confirms.
        pages.reorderable.onItemMoved(0, 1)
        settle(parent) { tabTitles(parent) == listOf("Metro", "Bus") && "Red line" in shownTexts(parent) }
        assertEquals(listOf("Metro", "Bus"), tabTitles(parent))
        // The order is the transports' user index: the city's data keeps it.
        val transports = GlobalContext.get().getScope("185").get<AppDatabase>().transportQueries.list().executeAsList()
        assertEquals(listOf("Metro", "Bus"), transports.sortedBy { it.userIndex }.map { it.name })

        // A search keeps the pages with matching routes, counted, and no dragging while it lasts.
        screen.searchMenu.selectItem("arsenal")
        // Only the bus page keeps a match, and its title carries the count: Bus(1) for one route.
        settle(parent) { tabTitles(parent) == listOf("Bus(1)") && "Maidan" !in shownTexts(parent) }
        assertEquals(listOf("Bus(1)"), tabTitles(parent))
        assertTrue(shownTexts(parent).toString(), "Arsenalna" in shownTexts(parent))
        // While a search lasts, the reorderable list's state turns dragging off.
        assertEquals(false, (pages.reorderable.state.value as ReorderableList.ReorderState).enableDrag)
        assertTrue(shownTexts(parent).toString(), "Maidan" !in shownTexts(parent))
    }
}
