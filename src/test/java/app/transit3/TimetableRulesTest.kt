/*
 * Pins down the rules a Timetable relies on. CalendarEncryptMappingKt.isActiveOn decides on which
 * dates a decoded CalendarEncrypt applies, by its weekday bitmask or by its date range.
 * toTimetableEntry picks the next departure at a stop from the first calendar in force, and a time
 * earlier than the previous stop's is placed on the following day. The helpers calendar and at
 * build the inputs from JSON and UTC instants. A last test fixes NaturalOrderComparator's order
 * for route names.
 */
package app.transit3

import app.calendar.CalendarEncrypt
import app.calendar.CalendarEncryptMappingKt
import app.geo.TimeSnapshot
import app.geo.Timing
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import text.collation.NaturalOrderComparator

/**
 * The rules of timetables and route order: which days a calendar runs, how a trip's times pass midnight, which
 * calendar gives a day's departures, and the natural order of route names.
 * Packed times: an hour is '!' + h ('(' 7, '*' 9, '8' 23, '!' 0), a minute '9' + m ('9' 0, 'C' 10, 'k' 50).
 */
class TimetableRulesTest {

    /**
     * Decodes with CalendarEncrypt's own serializer and casts the result for the calls below.
     */
    private fun calendar(json: String) = Json.decodeFromString(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE, json) as CalendarEncrypt

    /**
     * The zone is UTC, so the local date and time equal the instant's, and expected Instants read
     * directly as clock times.
     */
    private fun at(instant: String) = Instant.parse(instant).let { TimeSnapshot(it, TimeZone.UTC, it.toLocalDateTime(TimeZone.UTC)) }

    @Test
    fun aCalendarRunsOnTheWeekdaysOfItsMaskAndWithinItsDateRange() {
        // Bit 6 is Monday, bit 0 Sunday: 3 is the weekend. 2026-12-14 is a Monday.
        val weekend = calendar("""{"id":1,"days":3,"trips":[]}""")
        // Saturday 19 and Sunday 20 are in the mask; Monday 14 is not.
        assertTrue(CalendarEncryptMappingKt.isActiveOn(weekend, LocalDate(2026, 12, 19)))
        assertTrue(CalendarEncryptMappingKt.isActiveOn(weekend, LocalDate(2026, 12, 20)))
        assertFalse(CalendarEncryptMappingKt.isActiveOn(weekend, LocalDate(2026, 12, 14)))

        // A mask of 0 selects no weekday, yet December dates are active, so the from and to range
        // decides on its own; 31 December shows that the end date is included.
        val december = calendar("""{"id":2,"days":0,"from":"2026-12-01","to":"2026-12-31","trips":[]}""")
        assertTrue(CalendarEncryptMappingKt.isActiveOn(december, LocalDate(2026, 12, 31)))
        assertFalse(CalendarEncryptMappingKt.isActiveOn(december, LocalDate(2027, 1, 1)))
    }

    @Test
    fun aStopsOnlyTimeEarlierThanThePreviousStopsIsOnTheNextDay() {
        // Mondays only: stop 7 at 23:50, then stop 8 at 00:10, which is Tuesday's early morning.
        val monday = calendar("""{"id":1,"days":64,"trips":[{"id":1,"d":0,"stops":[{"id":7,"sch":"8k"},{"id":8,"sch":"!C"}]}]}""")
        // No service range and no weekdays, so the calendar list alone supplies entries.
        val timetable = Timetable(null, emptyList<Any>(), listOf(monday))

        // A mask of 64 is bit 6, Monday only, yet stop 8's time after 23:55 on Monday comes out as
        // Tuesday 00:10: the trip belongs to Monday and only its clock time rolls over.
        assertEquals(Timing.Schedule(Instant.parse("2026-12-15T00:10:00Z"), false), timetable.toTimetableEntry(0, 8, at("2026-12-14T23:55:00Z")))
    }

    @Test
    fun theFirstCalendarInForceOnADayGivesItsDepartures() {
        // The weekend calendar (09:00) comes before the every-day one (07:00); 2026-12-18 is a Friday.
        val weekend = calendar("""{"id":1,"days":3,"trips":[{"id":1,"d":0,"stops":[{"id":7,"sch":"*9"}]}]}""")
        val everyDay = calendar("""{"id":2,"days":127,"trips":[{"id":2,"d":0,"stops":[{"id":7,"sch":"(9"}]}]}""")
        // The list order is the priority: the weekend calendar is checked before the every-day
        // one.
        val timetable = Timetable(null, emptyList<Any>(), listOf(weekend, everyDay))

        // At 23:00 on Friday, Friday's 07:00 has passed, and on Saturday the weekend calendar is
        // in force first, so the next departure is 09:00 and not 07:00.
        assertEquals(Timing.Schedule(Instant.parse("2026-12-19T09:00:00Z"), false), timetable.toTimetableEntry(0, 7, at("2026-12-18T23:00:00Z")))
        // At 06:00 on Friday the weekend calendar is not in force, so the every-day 07:00 of the
        // same day is next.
        assertEquals(Timing.Schedule(Instant.parse("2026-12-18T07:00:00Z"), false), timetable.toTimetableEntry(0, 7, at("2026-12-18T06:00:00Z")))
    }

    @Test
    fun routeNamesSortByTheirNumbersThenSuffixesWithLeadingZerosLast() {
        val names = listOf("10", "2", "10a", "1", "02", "T3")
        // Names compare by numeric value, so 2 comes before 10. "02" equals 2 in value and sorts
        // right after "2", a suffixed "10a" follows its bare "10", and "T3", starting with a
        // letter, comes after every name that starts with a digit.
        assertEquals(listOf("1", "2", "02", "10", "10a", "T3"), names.sortedWith(NaturalOrderComparator.INSTANCE))
    }
}
