package app.calendar

import app.schedule.model.ScheduleItem
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimetableDecodingTest {
    // '8' is hour 23, 'k' minute 50, '!' hour 0, 'C' minute 10; "(>C" is 07:05 and a bare minute 10.
    private val json = """{"id":5,"days":0,"include":"2026-12-14","trips":[{"id":1,"d":0,"stops":[{"id":7,"sch":"8k!C"},{"id":8,"sch":"(>C"}]}]}"""

    /**
     * Each call decodes afresh, so the tests share no instance.
     */
    private fun calendar() = Json.decodeFromString(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE, json) as CalendarEncrypt

    @Test
    fun departuresAfterMidnightCountAsTheNextDay() {
        val item = CalendarEncryptMappingKt.toDomain(calendar()) as ScheduleItem.ArrivalsItem
        val stops = item.trips.single().stops
        // Each time is paired with its dayOffset: the departure after 23:50 that wraps to 00:10
        // counts as day 1.
        assertEquals(listOf(LocalTime(23, 50) to 0, LocalTime(0, 10) to 1), stops[0].arrivals.map { it.time to it.dayOffset })
        // A bare minute takes the hour of the entry before it.
        assertEquals(listOf(LocalTime(7, 5), LocalTime(7, 10)), stops[1].arrivals.map { it.time })
    }

    @Test
    fun calendarRunsOnItsListedDatesOnly() {
        assertTrue(CalendarEncryptMappingKt.isActiveOn(calendar(), LocalDate(2026, 12, 14)))
        assertFalse(CalendarEncryptMappingKt.isActiveOn(calendar(), LocalDate(2026, 12, 15)))
    }
}
