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
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The route's scheme: its trips with their stops. */
@Suppress("UNCHECKED_CAST")
fun Route.parseDetails(json: Json): Schema =
    json.decodeFromString(Schema.Companion.serializer() as KSerializer<Schema>, schema)

/** The route's calendars (timetables). */
@Suppress("UNCHECKED_CAST")
fun Route.parseSchedules(json: Json): List<Schedule> =
    json.decodeFromString(ListSerializer(CalendarEncrypt.CalendarEncryptSerializer.INSTANCE as KSerializer<CalendarEncrypt>), calendars)
        .map(Schedule::of)

fun City.toTimeZone(): TimeZone = StopTimeConverter.toStopTime(this)

fun Transport.toTransportType(): TransportKey = TransportResolver.detectTransportType(this)
