/*
 * Checks Timetable's two time questions against fixed moments in UTC. isWorkingAt is tested for a
 * service range that wraps past midnight and is limited to listed weekdays, and toTimetableEntry
 * for the next scheduled departure at a stop, taken from a decoded calendar. Both cases cross
 * midnight, so they pin down which calendar date a time after 00:00 belongs to.
 */
package app.transit3

import app.calendar.CalendarEncrypt
import app.geo.TimeSnapshot
import app.geo.Timing
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import timerange.TimeRange
import java.time.DayOfWeek

class RouteTimetableTest {
    @Test
    fun aNightRouteRunsPastMidnightOnItsWorkingDaysOnly() {
        // A 22:00 to 02:00 range on Mondays only, with no calendars.
        val timetable = Timetable(TimeRange(LocalTime(22, 0), LocalTime(2, 0)), listOf(DayOfWeek.MONDAY), emptyList<Any>())

        // The date's own weekday decides: 01:00 on Monday 14 December counts.
        assertTrue(timetable.isWorkingAt(LocalDateTime(2026, 12, 14, 1, 0)))
        // Noon falls outside the wrapped range, even on a working day.
        assertFalse(timetable.isWorkingAt(LocalDateTime(2026, 12, 14, 12, 0)))
        // 01:00 on Tuesday 15 does not count, because Tuesday is not listed.
        assertFalse(timetable.isWorkingAt(LocalDateTime(2026, 12, 15, 1, 0)))
    }

    @Test
    fun theNextDepartureAfterMidnightComesFromTheTimetable() {
        // Every day; stop 7 of direction 0 has 23:50 and 00:10 (the next day).
        val calendar = Json.decodeFromString(
            CalendarEncrypt.CalendarEncryptSerializer.INSTANCE,
            """{"id":1,"days":127,"trips":[{"id":1,"d":0,"stops":[{"id":7,"sch":"8k!C"}]}]}""",
        ) as CalendarEncrypt
        val now = Instant.parse("2026-12-14T23:55:00Z")
        val snapshot = TimeSnapshot(now, TimeZone.UTC, now.toLocalDateTime(TimeZone.UTC))

        // Only the calendar is given, so the entry comes from it; at 23:55 the 23:50 departure has
        // passed, leaving 00:10 dated the following day.
        val next = Timetable(null, emptyList<Any>(), listOf(calendar)).toTimetableEntry(0, 7, snapshot)

        assertEquals(Timing.Schedule(Instant.parse("2026-12-15T00:10:00Z"), false), next)
    }
}
