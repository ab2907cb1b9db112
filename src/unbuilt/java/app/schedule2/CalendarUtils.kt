/*
 * Extension helpers that turn raw Route fields into schedule values: week days from a mask,
 * optionally narrowed by decoded calendars, name parts, arrival interval, fee and working hours.
 * JSON decoding runs on Dispatchers.Default through withContext. The text parsers fall back
 * instead of throwing: parseRange picks a branch by the number of "-" parts, and parseTimeSpan
 * wraps failures in a Result.
 */
package app.schedule2

import app.arrival.Arrival
import app.calendar.RouteCalendar
import app.calendar.applyCalendars
import app.color.ColorValue
import app.data.Route
import app.details.RouteDetails
import app.fee.Fee
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// A single value is added to the current time; a "from-to" interval adds its midpoint to the given base.
private fun Route.parseRange(defaultRange: Instant = Clock.System.now()): Instant =
    interval.split("-").let { list ->
        when (list.size)
        {
            // Example: interval "5" gives now plus 5 minutes and ignores defaultRange.
            1 -> Clock.System.now().plus(list[0].toInt(), DateTimeUnit.MINUTE)
            // Example: "7-8" gives (7 + 8) / 2 = 7.5, truncated to 7 minutes after the base.
            2 -> defaultRange.plus(((list[0].toFloat() + list[1].toFloat()) / 2).toInt(), DateTimeUnit.MINUTE)
            else -> Clock.System.now()
        }
    }

val Route.isUnlimited get() = days > 1000000000

suspend fun Route.loadDays(json: Json): List<DayOfWeek>
{
    val dayList = weekDays
    // A full week, or a route that is not unlimited, keeps its mask days and skips JSON decoding
    // entirely.
    if (dayList == DayOfWeek.entries) return dayList
    if (!isUnlimited) return dayList
    return applyCalendars(loadCalendars(json), dayList)
}

/**
 * Same rules as loadDays, but it takes already decoded calendars, so it needs no JSON or
 * coroutine.
 */
fun Route.mergeCalendars(calendars: List<RouteCalendar>): List<DayOfWeek>
{
    val dayList = weekDays
    if (dayList == DayOfWeek.entries) return dayList
    if (!isUnlimited) return dayList
    return applyCalendars(calendars, dayList)
}

suspend fun Route.loadCalendars(json: Json) =
    withContext(Dispatchers.Default) {
        json.decodeFromString(ListSerializer(RouteCalendar.serializer()), calendarsJson)
    }

val Route.source: ColorValue? get() = ColorValue.parse(color).getOrNull()

val Route.name: Pair<String, String?>
    get()
    {
        val secondary = shortDesc.split(" - ")
        // For "A - B" it gives ("A", "B"). For "A - B - C", a circle route takes "B" and any other
        // route takes "C". Text with no separator gives (text, null).
        return (secondary.getOrNull(0) ?: shortDesc) to if (circle) secondary.getOrNull(1)
        else if (secondary.size == 1) null else secondary.last()
    }

val Route.channel: Arrival.Interval?
    get() = when
    {
        interval.isEmpty() -> null
        interval == "0" -> null
        else -> Arrival.Interval(parseRange(), interval)
    }

fun Route.toFee(): Fee =
    when (price)
    {
        // These are exact double matches, so any other value, including other negatives, becomes
        // Count.
        0.0  -> Fee.Free
        -1.0 -> Fee.Unknown
        else -> Fee.Count(price)
    }

suspend fun Route.loadDetails(json: Json) =
    withContext(Dispatchers.Default) {
        json.decodeFromString(RouteDetails.serializer(), detailsJson)
    }

val Route.weekDays get() = daysFromMask(daysMask)

fun Route.parseTimeSpan(): Result<ClosedRange<LocalTime>> =
    runCatching {
        val parts = workTime.trim().split(" - ")
        // Any part count other than two throws inside runCatching and comes back as a failed
        // Result; for example, "08:00 - 24:00" succeeds as 08:00..00:00.
        if (parts.size != 2) throw Throwable()
        val from = LocalTime.parse(parts[0])
        // "24:00" is not a valid LocalTime, so it maps to midnight
        val to = when (parts[1] == "24:00")
        {
            true  -> LocalTime.fromSecondOfDay(0)
            false -> LocalTime.parse(parts[1])
        }
        from..to
    }
