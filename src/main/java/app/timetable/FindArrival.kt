package app.timetable

import app.calendarday.CalendarDay
import app.geo.TimeSnapshot
import app.geo.Timing
import schedule.buildSchedule

/** The next departure in [direction] at [stopId] from [time] on, from the calendars' [days]. */
fun findArrival(days: List<CalendarDay>, direction: Int, stopId: Int, time: TimeSnapshot): Timing? =
    buildSchedule(days, direction, stopId, time)
