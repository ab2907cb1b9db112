/*
 * Drives the city screen opened straight on a calendar configuration for city 185 and checks both
 * what it shows and what its star does. The rule provides the Koin modules, adding singles for
 * AppMetadata, EmailSender and ImageDownloader. showTimetable builds a resumed lifecycle and a
 * CityComponentImpl whose only initial config is CityConfig.Calendar(1, 0, 100). It puts the
 * drawer view into a themed FrameLayout that is an activity's content, and hands settle the
 * caller's readiness condition. The find helpers then walk the view tree for the TabLayout,
 * ViewPager and ImageButton instances the assertions inspect.
 */
package calendar

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import app.city.CityDataSource
import app.drawer.DrawerViewFactory
import app.host.ParentViewContext
import app.key.FavoriteKey
import app.media.ImageDownloader
import app.metadata.AppMetadata
import app.schedule2.StopTimeConverter
import app.sync3.SyncRepository2
import city.CityComponentImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.material.tabs.TabLayout
import email.EmailSender
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime
import navigation.CityConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts
import java.time.DayOfWeek

/** The city's timetable screen (CityConfig.Calendar): route 24 at Maidan, its calendars from the stand-in as pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarScreenTest {
    /**
     * The trailing lambda calls syncKyiv. The route name, stop name and two calendars asserted
     * below are read from the city data that sync stores.
     */
    @get:Rule
    val rule = StandInCityRule(
        module {
            single { AppMetadata(get()) }
            single { EmailSender(get()) }
            single { ImageDownloader(HttpClient(), get(), get(), get()) }
        },
    ) { syncKyiv() }
    private val standIn get() = rule.city

    /**
     * Depth-first, pre-order search. It returns the view itself when it is an instance of type,
     * else the first match among its children in index order, else null. A non-matching leaf gives
     * null.
     */
    private fun <T> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Collects every instance in pre-order, each parent before its descendants and children in
     * index order. The star test depends on that order when it takes the last match.
     */
    private fun <T> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) } else emptyList())

    // The city screen opened on the timetable of route 24 towards Maidan at Maidan (stop 100).
    private fun showTimetable(until: (ViewGroup) -> Boolean): ViewGroup {
        val lifecycle = LifecycleRegistry().apply { resume() }
        // City id 185, no city object, and a back stack of exactly one calendar config; the five
        // lambdas are callbacks the tests ignore. The arguments 1, 0 and 100 are the same numbers
        // the star test later uses for its FavoriteKey.
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Calendar(1, 0, 100)), {}, {}, {}, {}, {})
        // In an activity's window: the pager makes its pages only once attached.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app theme is applied through a ContextThemeWrapper because Material widgets such as
        // TabLayout need a Material-based theme to inflate.
        val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        activity.setContentView(parent)
        parent.addView(DrawerViewFactory.createDrawerView(ParentViewContext(parent, lifecycle), city))
        // The caller's predicate decides when the screen counts as ready, so each test passes
        // exactly the state its assertions need.
        settle(parent) { until(parent) }
        return parent
    }

    @Test
    fun theTimetableShowsTheRoutesCalendarsWithTodaysPageSelected() {
        // Today's page is the one whose days hold today in the city's time zone; its departures
        // at the stop start at 06 on weekdays and at 08 at weekends.
        val zone = StopTimeConverter.toStopTime(GlobalContext.get().getScope("185").get<CityDataSource>().city.value!!)
        val today = Clock.System.now().toLocalDateTime(zone).dayOfWeek
        val weekend = today == DayOfWeek.SATURDAY || today == DayOfWeek.SUNDAY
        // Saturday or Sunday means the weekend page, whose first hour is 08; any other day gives
        // 06.
        val firstHour = if (weekend) "08" else "06"

        // Ready means exactly two tabs, with both the stop name and the expected first hour
        // already shown.
        val parent = showTimetable { find(it, TabLayout::class.java)?.tabCount == 2 && shownTexts(it).containsAll(listOf("Maidan Nezalezhnosti", firstHour)) }

        val tabs = find(parent, TabLayout::class.java)!!
        assertEquals(listOf("WEEKDAYS", "WEEKEND"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The page index follows tab order: 1 (WEEKEND) on Saturday or Sunday, 0 (WEEKDAYS)
        // otherwise.
        assertEquals(if (weekend) 1 else 0, find(parent, ViewPager::class.java)!!.currentItem)
        // The route's row names the route, the stop bar the stop; the page lists the departures by hour.
        val shown = shownTexts(parent)
        // The shown list is passed as the failure message so a mismatch prints everything that was
        // on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Maidan Nezalezhnosti", firstHour)))
    }

    @Test
    fun theStarKeepsTheTimetableAmongTheFavourites() {
        val parent = showTimetable { find(it, TabLayout::class.java)?.tabCount == 2 }
        // The route's row: back, the route, the star at its end.
        val star = findAll(parent, ImageButton::class.java).last { "24" in shownTexts(it.parent as View) }
        star.performClick()
        // settle is given the star's selected state as its condition before the toast and the
        // stored favourite are checked.
        settle(parent) { star.isSelected }

        assertTrue(star.isSelected)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        // The favourite is read back from SyncRepository2 under key (185, 1, 0, 100), the screen's
        // own config numbers. getOrThrow turns a failed lookup into a test failure carrying its
        // exception.
        val favourite = runBlocking { GlobalContext.get().get<SyncRepository2>().find(FavoriteKey.create(185, 1, 0, 100)).getOrThrow() }
        assertEquals("Maidan Nezalezhnosti", favourite.name)
    }
}
