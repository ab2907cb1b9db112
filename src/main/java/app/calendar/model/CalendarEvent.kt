package app.calendar.model

import kotlinx.datetime.Instant

/** The departures of one trip at one stop on one day: scheduled times and depot times. */
data class CalendarEvent(val direction: Int, val stopId: Int, val schedule: List<Instant>, val times: List<Instant>)
