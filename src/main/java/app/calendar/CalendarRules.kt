package app.calendar

import app.calendarday.CalendarDay
import app.geo.TimeSnapshot
import app.schedule.Schedule
import app.schedule.actual
import kotlinx.datetime.LocalDate

/** The route's calendars still in force today. */
fun activeExceptions(calendars: List<CalendarEncrypt>): List<Schedule> =
    calendars.mapNotNull { runCatching { Schedule.of(it) }.getOrNull() }.actual()

/** Whether the calendar runs on [date]. */
fun matchesDate(calendar: CalendarEncrypt, date: LocalDate): Boolean = CalendarEncryptMappingKt.isActiveOn(calendar, date)

/** The days of departures from [time] on, by the calendars; [active]: whether the route runs at [time]. */
fun scheduledDepartures(calendars: List<CalendarEncrypt>, time: TimeSnapshot, active: Boolean): List<CalendarDay> =
    CalendarEncryptMappingKt.buildSnapshots(calendars, time, active)
