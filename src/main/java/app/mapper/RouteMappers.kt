/*
 * Turns a Route's stored text fields into domain objects. schema and calendars are JSON strings
 * decoded with the caller's Json, while workTime and days feed a Timetable. parseDetails and
 * parseSchedules let decoding errors escape. timetable instead falls back to null hours or to an
 * empty calendar list.
 */
package app.mapper

import app.calendar.CalendarEncrypt
import app.data.City
import app.data.Route
import app.data.Transport
import app.model.transport.TransportKey
import app.route5.Schema
import app.schedule.Schedule
import app.schedule2.StopTimeConverter
import app.schedule2.TransportResolver
import app.schedule2.WeekDayUtils
import app.transit3.Timetable
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timerange.TimeRange

/** The route's scheme: its trips with their stops. */
@Suppress("UNCHECKED_CAST")
fun Route.parseDetails(json: Json): Schema =
    json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, schema)

/** The route's calendars (timetables). */
@Suppress("UNCHECKED_CAST")
fun Route.parseSchedules(json: Json): List<Schedule> =
    json.decodeFromString(ListSerializer(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE as KSerializer<CalendarEncrypt>), calendars)
        .map(Schedule::of)

/** Whether the route runs at a moment, and its next departures: working hours "HH:mm-HH:mm", working days as a mask, and its calendars. */
fun Route.timetable(json: Json): Timetable {
    // "08:00 - 22:30" splits into two parts that trim and parse to 08:00 and 22:30. A string
    // without exactly one dash, or with a part that does not parse, leaves hours null.
    val hours = workTime.split("-").takeIf { it.size == 2 }
        ?.let { runCatching { TimeRange(LocalTime.parse(it[0].trim()), LocalTime.parse(it[1].trim())) }.getOrNull() }
    // Bad calendar JSON yields an empty list here, so the timetable still carries its hours and
    // days.
    val calendars = runCatching {
        @Suppress("UNCHECKED_CAST")
        json.decodeFromString(ListSerializer(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE as KSerializer<CalendarEncrypt>), calendars)
    }.getOrDefault(emptyList())
    return Timetable(hours, WeekDayUtils.daysFromMask(days), calendars)
}

fun City.toTimeZone(): TimeZone = StopTimeConverter.toStopTime(this)

fun Transport.toTransportType(): TransportKey = TransportResolver.detectTransportType(this)
