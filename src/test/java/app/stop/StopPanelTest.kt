/*
 * Renders StopComponent for stop 100 of city 185 inside a themed FrameLayout and reads back the
 * texts it shows. The rule serves arrival data for the stop and syncs the city before each test.
 * showMaidan stores the board-number setting, then builds the component on a resumed lifecycle and
 * attaches its panel. Each test waits until the live data arrives and checks the text order,
 * asking whether the bus number is shown.
 */
package app.stop

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.host.ParentViewContext
import app.settings2.AppConfig
import app.ui.panel.createPanel
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts

/**
 * The city's stop panel (CityConfig.Stop): the stop's routes with their live arrivals from the stand-in; a coming
 * vehicle's board number only while the board numbers setting is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopPanelTest {
    @get:Rule
    val rule = StandInCityRule {
        serveMaidanArrivals()
        syncKyiv()
    }
    private val standIn get() = rule.city

    // The panel of Maidan (stop 100) shown on its own, with board numbers shown as [boardNumbers] says.
    private fun showMaidan(boardNumbers: Boolean): FrameLayout {
        // The setting is stored before the component is built, so the panel reads the chosen value
        // from its first state.
        runBlocking { GlobalContext.get().get<AppConfig>().setShowBortNumbers(boardNumbers) }
        // A resumed lifecycle lets the component and the views bound to it start work at once.
        val lifecycle = LifecycleRegistry().apply { resume() }
        // The callbacks are no-ops; the trailing null fills the last constructor parameter.
        val panel = StopComponent(DefaultComponentContext(lifecycle), 185, 100, {}, {}, {}, {}, { _: Any?, _: Any?, _: Any? -> }, null)
        // The themed context lets the panel's views resolve the app theme's attributes when they
        // are built.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        parent.addView(createPanel(ParentViewContext(parent, lifecycle), panel))
        return parent
    }

    @Test
    fun theStopPanelShowsItsRoutesWithTheNextBusesFromTheServer() {
        val parent = showMaidan(boardNumbers = true)
        // settle waits for the bus number, which comes with the live data after the panel first
        // shows.
        settle(parent) { "AA1" in shownTexts(parent) }
        val shown = shownTexts(parent)
        // The header names the stop; route 24 towards Maidan shows the minutes to its coming bus,
        // the bus's number and the bus standing at Vokzalna; M1 has no live data.
        assertTrue(shown.toString(), shown.containsAll(listOf("Maidan Nezalezhnosti", "24", "M1", "AA1")))
        // The minutes text comes just before the route number; either 3 or 4 is accepted.
        assertTrue(shown.toString(), shown[shown.indexOf("24") - 1] in listOf("3", "4"))
        assertTrue(shown.toString(), shown.any { it.startsWith("Leaves at ") && "Vokzalna" in it })
    }

    @Test
    fun withBoardNumbersOffTheComingBusShowsNoNumber() {
        val parent = showMaidan(boardNumbers = false)
        // With numbers off, AA1 never appears, so the wait is for the out-of-service line instead.
        settle(parent) { shownTexts(parent).any { it.startsWith("Leaves at ") } }
        val shown = shownTexts(parent)
        assertTrue(shown.toString(), shown[shown.indexOf("24") - 1] in listOf("3", "4"))
        assertFalse(shown.toString(), "AA1" in shown)
    }
}
