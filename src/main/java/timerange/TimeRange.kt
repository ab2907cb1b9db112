package timerange

import kotlinx.datetime.LocalTime

/** A route's daily working hours; an end before the start runs past midnight. */
data class TimeRange(val start: LocalTime, val end: LocalTime) {
    /**
     * For example, 22:00–02:00 contains 23:30 and 01:00 but not 12:00; both ends are inclusive.
     */
    operator fun contains(time: LocalTime): Boolean =
        if (start <= end) time in start..end else time >= start || time <= end
}
