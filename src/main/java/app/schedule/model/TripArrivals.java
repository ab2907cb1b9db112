/*
 * Groups the CalendarStop entries of one trip in one direction. Equality, hashing and string form
 * cover trip id, direction and stops; only the stops are exposed.
 */
package app.schedule.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripArrivals {
    private final int direction;
    private final List<CalendarStop> stops;
    private final int tripId;

    public TripArrivals(int tripId, int direction, List<CalendarStop> stops) {
        Intrinsics.checkNotNullParameter(stops, "stops");
        this.tripId = tripId;
        this.direction = direction;
        this.stops = stops;
    }

    /**
     * TripArrivalsKt.maxStopCount passes this list to CalendarStopsKt.maxArrivalCount.
     */
    public final List<CalendarStop> getStops() {
        return this.stops;
    }

    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        return (p0 instanceof TripArrivals) && this.tripId == ((TripArrivals) p0).tripId && this.direction == ((TripArrivals) p0).direction && Intrinsics.areEqual(this.stops, ((TripArrivals) p0).stops);
    }

    public int hashCode() {
        // hash = (tripId * 31 + direction) * 31 + stops.hashCode(); int overflow wraps around.
        return (((this.tripId * 31) + this.direction) * 31) + this.stops.hashCode();
    }

    public String toString() {
        return "Arrivals(tripId=" + this.tripId + ", direction=" + this.direction + ", stops=" + this.stops + ")";
    }
}
