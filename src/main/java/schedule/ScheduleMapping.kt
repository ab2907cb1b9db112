package schedule

import app.calendarday.CalendarDay
import app.geo.TimeSnapshot
import app.geo.Timing

/**
 * The next departure from the timetable days: the first scheduled time, not before [time], of the
 * trips of [direction] at [stopId]; marked depot when it is one of the depot times.
 */
fun buildSchedule(days: List<CalendarDay>, direction: Int, stopId: Int, time: TimeSnapshot): Timing.Schedule? =
    days.asSequence()
        .flatMap { it.events }
        .filter { it.direction == direction && it.stopId == stopId }
        .flatMap { event -> event.schedule.map { it to (it in event.times) } }
        .filter { it.first >= time.time }
        .minByOrNull { it.first }
        ?.let { (next, depot) -> Timing.Schedule(next, depot) }
