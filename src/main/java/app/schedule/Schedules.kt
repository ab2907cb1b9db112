/*
 * Schedule.of turns a stored calendar into a Schedule; the extension functions expose its days and
 * each stop's times, and actual filters a list of schedules against a given day. The days come
 * from a week mask, and finish and include come from date text.
 */
package app.schedule

import app.calendar.CalendarEncrypt
import app.calendar.CalendarStopEncrypt
import app.calendar.CalendarTripEncrypt
import app.calendar.ScheduleParserKt
import app.schedule2.WeekDayUtils
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * One calendar of a route: its name, the days of the week it runs, the dates it is limited to,
 * and per direction the stops with their departures.
 */
class Schedule(
    val id: Int,
    val title: String?,
    val days: List<DayOfWeek>,
    val finish: LocalDate?,
    val dates: List<LocalDate>?,
    val directions: List<Direction>,
) {
    class Direction(val id: Int, val stops: List<Stop>)

    /** A stop of one direction: its departure times and the times the vehicle goes on to the depot. */
    class Stop(val stopId: Int, internal val times: List<LocalTime>, internal val depots: List<LocalTime>)

    companion object {
        /** A stored calendar; trips of one direction are joined stop by stop, trips without stops left out. */
        fun of(calendar: CalendarEncrypt): Schedule {
            @Suppress("UNCHECKED_CAST")
            val trips = (calendar.trips as List<CalendarTripEncrypt>).filter { it.stops.isNotEmpty() }
            // groupBy keeps the first-seen order and joins times without sorting them. Two trips
            // of one direction that both call at stop 5 give one Stop 5, with the first trip's
            // times followed by the second's.
            val directions = trips.groupBy { it.direction }.map { (direction, directionTrips) ->
                val stops = directionTrips.flatMap { it.stops }.groupBy { it.stopId }.map { (stopId, entries) ->
                    Stop(stopId, entries.flatMap(ScheduleParserKt::parseSchedule), entries.flatMap(::depotTimes))
                }
                Direction(direction, stops)
            }
            // finish may be absent. include is comma-separated with each part trimmed, and a part
            // that is empty or not an ISO date makes LocalDate.parse throw.
            @Suppress("UNCHECKED_CAST")
            return Schedule(
                calendar.id,
                calendar.name,
                WeekDayUtils.daysFromMask(calendar.days) as List<DayOfWeek>,
                calendar.finish?.let(LocalDate::parse),
                calendar.include?.split(',')?.map { LocalDate.parse(it.trim()) },
                directions,
            )
        }

        private fun depotTimes(stop: CalendarStopEncrypt): List<LocalTime> = ScheduleParserKt.parseTimes(stop)
    }
}

/** The days of the week the schedule runs. */
fun Schedule.period(): List<DayOfWeek> = days

fun Schedule.Stop.departures(): List<LocalTime> = times

/** The departures marked as going to the depot. */
fun Schedule.Stop.notes(): List<LocalTime> = depots

/**
 * The schedules still in force today: those whose period has ended, or whose only dates are all
 * past, are left out.
 */
fun List<Schedule>.actual(today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())): List<Schedule> =
    filter { schedule ->
        val ended = schedule.finish?.let { it < today } ?: false
        // The dates limit a schedule only when it has no weekdays. With days empty and every date
        // before today the schedule is dropped, while a date equal to today keeps it.
        val datesPast = schedule.days.isEmpty() && schedule.dates != null && schedule.dates.none { it >= today }
        // A finish equal to today still keeps the schedule, since only a finish before today ends
        // it.
        !ended && !datesPast
    }
