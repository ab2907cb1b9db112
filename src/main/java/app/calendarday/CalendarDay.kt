package app.calendarday

import app.calendar.model.CalendarEvent
import kotlinx.datetime.LocalDate

/** One day of a route's timetable: the date and the events of every trip's stops on it. */
data class CalendarDay(val date: LocalDate, val events: List<CalendarEvent>)
