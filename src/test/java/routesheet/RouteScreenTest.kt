package routesheet

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.calendar.CalendarEncrypt
import app.calendar.CalendarEncryptMappingKt
import app.calendar.CalendarTripEncrypt
import app.calendar.ScheduleParserKt
import app.city.CityDataSource
import app.host.ParentViewContext
import app.mapmarker.MarkerEvent
import app.registry.Labels
import app.schedule2.StopTimeConverter
import app.ui.component.ImageComponent
import app.ui.widget.SheetScreenKt
import city.CityComponentImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.fenlazo.R
import com.google.android.gms.maps.GoogleMap
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import navigation.CityConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInCityRule
import testsupport.settle
import testsupport.shownTexts
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The city screen on a route (CityConfig.Route): its sheet shows the route's stops of its first
 * direction, each with its next departure from the timetable while no live arrivals come; its
 * stops are on the map; a stop's press opens its timetable while the route has calendars in force.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteScreenTest {
    @get:Rule
    val rule = StandInCityRule { syncKyiv() }
    /**
     * Read through the rule: the map, activity, city scope and data it prepared for the running
     * test.
     */
    private val standIn get() = rule.city

    // The city screen opened on route 24 (id 1) of Kyiv, its sheet in an activity, the map ready.
    private fun showRoute(): Triple<CityComponentImpl, ViewGroup, GoogleMap> {
        val map = standIn.showMap()
        val activity = standIn.mapActivity

        val lifecycle = LifecycleRegistry()
        // The stack starts with only Route(1), so the active child is the route's sheet.
        val city = CityComponentImpl(DefaultComponentContext(lifecycle), 185, null, listOf(CityConfig.Route(1)), {}, {}, {}, {}, {})
        val sheet = city.stack.value.active.instance as ImageComponent.Child.SheetChild
        val parent = FrameLayout(activity)
        activity.findViewById<ViewGroup>(1)!!.addView(parent)
        parent.addView(SheetScreenKt.createSheetScreen(ParentViewContext(parent, lifecycle), sheet.payload))
        // Resumed last, once the sheet's view is in place.
        lifecycle.resume()
        return Triple(city, parent, map)
    }

    @Test
    fun theRouteSheetShowsTheStopsOfItsFirstDirection() {
        // Route 24: Vokzalna, then Maidan Nezalezhnosti.
        val (_, parent, map) = showRoute()
        settle(parent) { shownTexts(parent).containsAll(listOf("Vokzalna", "Maidan Nezalezhnosti")) }
        val shown = shownTexts(parent)
        assertTrue(shown.toString(), shown.containsAll(listOf("24", "Station - Maidan", "Vokzalna", "Maidan Nezalezhnosti")))
        // The shown texts keep the screen's order, so Vokzalna must come before Maidan
        // Nezalezhnosti.
        assertTrue(shown.toString(), shown.indexOf("Vokzalna") < shown.indexOf("Maidan Nezalezhnosti"))
        // Its two stops are on the map.
        assertEquals(setOf(MarkerEvent.Stop(100), MarkerEvent.Stop(102)), map.markers.mapNotNull { it.tag as? MarkerEvent.Stop }.toSet())
    }

    /**
     * Collects the view itself if it matches, then searches all its children depth first. Unlike a
     * search that stops at a match, views nested inside a matching group are included too.
     */
    private fun <T> findAll(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) } else emptyList())

    // The row of each shown stop, by the stop's name.
    private fun rows(parent: ViewGroup): Map<String, View> =
        findAll(parent, TextView::class.java).filter { it.id == R.id.contentView && it.isShown }.associate { name ->
            var row = name.parent as View
            // Walks up from the name to its nearest ancestor with a click listener, the pressable
            // row.
            while (!row.hasOnClickListeners()) row = row.parent as View
            // associate keeps the last row when two shown names are equal.
            name.text.toString() to row
        }

    /**
     * Null when the row has no shown buttonView; otherwise its headerView holds the departure
     * label.
     */
    private fun departure(row: View): TextView? =
        row.findViewById<View>(R.id.buttonView)?.takeIf { it.isShown }?.findViewById(R.id.headerView)

    // The label of the next departure towards Maidan (direction 0) at [stopId] that the stand-in's timetable of
    // route 24 gives at [now]: on each of the coming seven days (Kyiv's dates) the route's first calendar in force,
    // its departures at the stop (a time earlier than the one before it is on the next day); the minutes to go
    // today, the time tomorrow, else the date and time (on the device's clock).
    private fun expectedDeparture(stopId: Int, now: Instant): String {
        // Stop times are read in the zone StopTimeConverter gives for the city's data.
        val zone = StopTimeConverter.toStopTime(standIn.kyiv.get<CityDataSource>().city.value!!)
        val route = standIn.json.parseToJsonElement(File(standIn.data, "city-kyiv-en.json").readText())
            .jsonObject.getValue("routes").jsonArray.first { it.jsonObject.getValue("id").jsonPrimitive.int == 1 }
        val calendars = route.jsonObject.getValue("calendars").jsonArray
            .map { standIn.json.decodeFromJsonElement(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE, it) as CalendarEncrypt }
        // Today is the date in the city's zone at now, which can differ from the device's date.
        val today = now.toLocalDateTime(zone).date
        // Covers seven days starting today. Each day uses the first calendar active on it, and a
        // day with none adds no times.
        val next = (0 until 7).flatMap { day ->
            val date = today.plus(day, DateTimeUnit.DAY)
            val calendar = calendars.firstOrNull { CalendarEncryptMappingKt.isActiveOn(it, date) }
            // Only trips in direction 0 count, and only their entries for this stop.
            calendar?.trips.orEmpty().map { it as CalendarTripEncrypt }.filter { it.direction == 0 }
                .flatMap { trip -> trip.stops.filter { it.stopId == stopId } }
                .flatMap { stop ->
                    var at = date
                    var last: LocalTime? = null
                    ScheduleParserKt.parseSchedule(stop).map { time ->
                        if (last != null && time < last!!) at = at.plus(1, DateTimeUnit.DAY)
                        last = time
                        LocalDateTime(at, time).toInstant(zone)
                    }
                }
        }.filter { it >= now }.min()
        // next is the earliest departure at or after now; min() throws if there is none in the
        // seven days. inWholeMinutes drops the seconds, so a departure 6 min 30 s ahead gives 6.
        val minutes = (next - now).inWholeMinutes
        val date = next.toLocalDateTime(zone).date
        // SimpleDateFormat uses the device's default zone, so the tomorrow and later labels follow
        // the device clock, not the city's zone.
        fun onDevice(pattern: String) = SimpleDateFormat(pattern).format(Date(next.toEpochMilliseconds()))
        return when {
            // With now at 10:00:30 and next at 10:00:50 today, minutes is 0 and the label is
            // "Arriving now".
            date == today && minutes == 0L -> "Arriving now"
            date == today -> minutes.toString()
            date == today.plus(1, DateTimeUnit.DAY) -> onDevice("HH:mm")
            else -> onDevice("dd.MM HH:mm")
        }
    }

    @Test
    fun withoutLiveArrivalsEachStopShowsItsNextDepartureFromTheTimetable() {
        // The stand-in has no live vehicles; route 24's calendars cover every day of the week.
        val before = Clock.System.now()
        val (_, parent, _) = showRoute()
        // Waits until both rows exist and each shows a departure label.
        settle(parent) { rows(parent).size == 2 && rows(parent).values.all { departure(it) != null } }
        val after = Clock.System.now()

        // Every label must carry the secondary label colour, the colour used for timetable times.
        val timetableColor = Labels.secondary().getColor(parent.context)
        for ((stop, row) in rows(parent)) {
            val time = departure(row)
            assertTrue(stop, time != null && time.currentTextColor == timetableColor)
            // Shown at a moment between before and after: the label of one of the two.
            val stopId = mapOf("Vokzalna" to 102, "Maidan Nezalezhnosti" to 100).getValue(stop)
            // The screen rendered at some moment between before and after, so the label for either
            // bound is accepted. This matters when a minute boundary passes in between and the two
            // bounds give different labels.
            val expected = setOf(expectedDeparture(stopId, before), expectedDeparture(stopId, after))
            assertTrue("$stop: ${time!!.text} not in $expected", time.text.toString() in expected)
        }
    }

    @Test
    fun theRoutesSummaryShowsItsPriceIntervalLengthHoursAndDays() {
        // Route 24 costs 8, runs every 10 minutes over 7.5 km from 06:00 to 23:00, every day.
        val (_, parent, _) = showRoute()
        settle(parent) { "Maidan Nezalezhnosti" in rows(parent) }
        // The summary is looked for on page 0 of the sheet's pager.
        findAll(parent, ViewPager::class.java).single().setCurrentItem(0, false)
        settle(parent) { "06:00-23:00" in shownTexts(parent) }
        val shown = shownTexts(parent)
        // Monday and Sunday come from the app's string resources, matching the texts the screen
        // shows.
        val days = listOf(R.string.monday, R.string.sunday).map { parent.context.getString(it) }
        assertTrue(shown.toString(), shown.containsAll(listOf("8.0", "10", "7.5", "06:00-23:00") + days))
    }

    @Test
    fun aStopsPressOpensItsTimetableWhileTheRouteHasCalendarsInForce() {
        val (city, parent, _) = showRoute()
        settle(parent) { "Maidan Nezalezhnosti" in rows(parent) }

        rows(parent).getValue("Maidan Nezalezhnosti").performClick()
        // One idle runs the press's posted work before the stack is read.
        ShadowLooper.idleMainLooper()

        // The timetable of route 24 towards Maidan at Maidan, not the stop's panel.
        assertEquals(CityConfig.Calendar(1, 0, 100), city.stack.value.active.configuration)
    }

    @Test
    fun theRoutesAlertShowsAsABannerThatOpensItsPageAndStaysHiddenOnceClosed() {
        // Only this test syncs alerts, so the other route tests show no banner.
        standIn.syncAlerts()
        val (_, parent, _) = showRoute()
        settle(parent) { "Route 24 detour" in shownTexts(parent) }
        val title = findAll(parent, TextView::class.java).first { it.id == R.id.title && it.text == "Route 24 detour" }
        // The banner is the title's direct parent, the view that is pressed and then hidden.
        val banner = title.parent as View

        // The alert has a url: pressing the banner opens it.
        banner.performClick()
        settle(parent) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://transit.example/alerts/501", opened.dataString)

        // Closed, it stays hidden, also when the route opens again.
        banner.findViewById<View>(R.id.closeButton)!!.performClick()
        settle(parent) { !banner.isShown }
        assertTrue(!banner.isShown)
        // A second screen is built with its own lifecycle and parent. The closed alert must not
        // come back on it.
        val (_, again, _) = showRoute()
        settle(again) { "Maidan Nezalezhnosti" in shownTexts(again) }
        // No close button shown anywhere in the new screen means no banner.
        assertTrue(findAll(again, View::class.java).none { it.id == R.id.closeButton && it.isShown })
    }
}
