/*
 * Builds the choose-city screen with ScreenBuilderKt.buildScreen, on a resumed lifecycle and a
 * FrameLayout with a themed context, after startChooseCity has prepared the test. It then waits
 * with settle until the country list is shown. Because it reads the shown texts in order, the test
 * checks both that the countries load and the order they appear in.
 */
package app.ui.flow

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.choosecity.ChooseCityComponentImpl
import app.host.ParentViewContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.settle
import testsupport.shownTexts
import testsupport.startChooseCity

/** The choose-city screen's view: the search bar over the list of countries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseCityViewTest {

    /**
     * Stops global Koin after the test, so the next test can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChooseCityViewShowsTheCountries() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Runs before the component is built.
        startChooseCity()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val screen = ChooseCityComponentImpl(DefaultComponentContext(lifecycle), null, {}) {}
        // The screen's views inflate from the parent's context, so that context carries
        // R.style.AppTheme.
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))

        val view = ScreenBuilderKt.buildScreen(ParentViewContext(parent, lifecycle), screen)
        parent.addView(view)
        // Loading is asynchronous; settle returns once Poland is shown.
        settle(parent) { "Poland" in shownTexts(parent) }

        // Filtering keeps the order on screen, so Ukraine must appear above Poland.
        assertEquals(listOf("Ukraine", "Poland"), shownTexts(parent).filter { it == "Ukraine" || it == "Poland" })
    }
}
