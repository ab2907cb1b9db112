/*
 * An immutable value pairing a local time of day with a whole-day offset; equality, hash and
 * string form cover both fields.
 */
package app.schedule.model;

import kotlinx.datetime.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarArrival {
    /**
     * Whole-day offset read by CalendarArrivalsKt.maxDayOffset; the helpers above that method take
     * the largest offset across stops and trips.
     */
    private final int dayOffset;
    private final LocalTime time;

    public CalendarArrival(LocalTime time, int dayOffset) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
        this.dayOffset = dayOffset;
    }

    public final int getDayOffset() {
        return this.dayOffset;
    }

    public final LocalTime getTime() {
        return this.time;
    }

    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof CalendarArrival)) {
            return false;
        }
        CalendarArrival calendarArrival = (CalendarArrival) p0;
        return Intrinsics.areEqual(this.time, calendarArrival.time) && this.dayOffset == calendarArrival.dayOffset;
    }

    public int hashCode() {
        // Data-class style hash: time.hashCode() * 31 + dayOffset.
        return (this.time.hashCode() * 31) + this.dayOffset;
    }

    public String toString() {
        return "CalendarArrival(time=" + this.time + ", dayOffset=" + this.dayOffset + ")";
    }
}
