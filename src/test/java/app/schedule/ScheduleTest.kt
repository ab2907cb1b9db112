package app.schedule

import app.calendar.CalendarEncrypt
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleTest {
    private fun schedule(json: String) =
        Schedule.of(Json.decodeFromString(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE, json) as CalendarEncrypt)

    @Test
    fun tripsOfOneDirectionAreJoinedAtEachStopWithTheirDepotTimes() {
        // "(9M" is 07:00 and 07:20, "-M" 12:20; the second trip adds 22:40, which goes to the depot.
        val stop = schedule(
            """{"id":1,"days":124,"trips":[{"id":1,"d":0,"stops":[{"id":100,"sch":"(9M"}]},
               {"id":2,"d":0,"stops":[{"id":100,"sch":"7a","depot":["22:40"]}]},{"id":3,"d":1,"stops":[{"id":100,"sch":"-M"}]}]}"""
        ).directions.single { it.id == 0 }.stops.single()
        assertEquals(listOf(LocalTime(7, 0), LocalTime(7, 20), LocalTime(22, 40)), stop.departures())
        assertEquals(listOf(LocalTime(22, 40)), stop.notes())
    }

    @Test
    fun calendarsWhosePeriodOrDatesArePastAreNotActual() {
        val ended = schedule("""{"id":1,"days":124,"from":"2026-01-01","to":"2026-06-30","trips":[]}""")
        val holiday = schedule("""{"id":2,"days":0,"include":"2026-12-01,2026-12-25","trips":[]}""")
        val pastHoliday = schedule("""{"id":3,"days":0,"include":"2026-05-01","trips":[]}""")
        val weekdays = schedule("""{"id":4,"days":124,"trips":[]}""")
        assertEquals(listOf(2, 4), listOf(ended, holiday, pastHoliday, weekdays).actual(LocalDate(2026, 12, 14)).map { it.id })
    }
}
