package app.timezone

import app.data.City
import app.mapper.toTimeZone
import kotlinx.datetime.TimeZone

/** The city's time zone. */
fun timeZoneOf(city: City): TimeZone = city.toTimeZone()
