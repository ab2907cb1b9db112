/*
 * Pairs a stop id with that stop's list of CalendarArrival values. Only the arrivals are exposed;
 * equality, hashing and string form cover both fields.
 */
package app.schedule.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarStop {
    private final List<CalendarArrival> arrivals;
    private final int stopId;

    public CalendarStop(int stopId, List<CalendarArrival> arrivals) {
        Intrinsics.checkNotNullParameter(arrivals, "arrivals");
        this.stopId = stopId;
        this.arrivals = arrivals;
    }

    /**
     * CalendarStopsKt.maxArrivalCount reads this list to find the stop's largest day offset; the
     * stored list is returned as it is.
     */
    public final List<CalendarArrival> getArrivals() {
        return this.arrivals;
    }

    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        return (p0 instanceof CalendarStop) && this.stopId == ((CalendarStop) p0).stopId && Intrinsics.areEqual(this.arrivals, ((CalendarStop) p0).arrivals);
    }

    public int hashCode() {
        return (this.stopId * 31) + this.arrivals.hashCode();
    }

    public String toString() {
        return "CalendarStop(stopId=" + this.stopId + ", arrivals=" + this.arrivals + ")";
    }
}
