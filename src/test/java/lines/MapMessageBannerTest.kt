/*
 * Builds the message banner in a bare FrameLayout with a lifecycle that is already resumed, then
 * drives it as a user would. It waits for the message's title and body to show and taps the
 * banner, expecting a view intent for the message's link. It then presses the close button and
 * expects the banner to be empty and the one stored message to be flagged as reviewed in the
 * database.
 */
package lines

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.banner.BannerComponent
import app.host.ParentViewContext
import app.pages2.AppDatabase
import app.ui.MessageBannerKt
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts

/** The server's message shows as a banner over the map; a tap opens its link, the cross closes it for good. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapMessageBannerTest {
    @get:Rule
    val rule = StandInCityRule { syncCities() }
    private val standIn get() = rule.city

    @Test
    fun theMessageOpensItsLinkAndCloses() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        val banner = BannerComponent(DefaultComponentContext(lifecycle), ComponentMapStore(185).getPreference()) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = MessageBannerKt.createMessageBanner(ParentViewContext(parent, lifecycle), banner)
        parent.addView(view)

        settle { "New year timetable" in shownTexts(parent) }
        assertTrue(shownTexts(parent).toString(), "The metro runs until 2 a.m. on 31 December." in shownTexts(parent))

        view.performClick()
        // peek only looks at Robolectric's queue, so waiting here does not use up the intent that
        // the next line takes and checks.
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://transit.example/news/7", opened.dataString)

        view.findViewById<View>(com.fenlazo.R.id.closeButton)!!.performClick()
        settle { shownTexts(parent).isEmpty() }
        assertEquals(emptyList<String>(), shownTexts(parent))
        val messages = standIn.kyiv.get<AppDatabase>().messageQueries
        // The database must hold exactly one message, and closing must have set its review flag; a
        // second row or a false flag changes this list.
        assertEquals(listOf(true), messages.list().executeAsList().map { it.review })
    }
}
