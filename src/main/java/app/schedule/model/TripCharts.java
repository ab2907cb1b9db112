/*
 * A value holding a trip id, a direction and a raw list of intervals. Equality, hashing and string
 * form cover all three fields, and no getters are declared.
 */
package app.schedule.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TripCharts {
    private final int direction;
    private final List intervals;
    private final int tripId;

    public TripCharts(int tripId, int direction, List intervals) {
        Intrinsics.checkNotNullParameter(intervals, "intervals");
        this.tripId = tripId;
        this.direction = direction;
        this.intervals = intervals;
    }

    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        // Two instances are equal only when trip id, direction and interval list all match; the
        // list is compared with its own equals.
        return (p0 instanceof TripCharts) && this.tripId == ((TripCharts) p0).tripId && this.direction == ((TripCharts) p0).direction && Intrinsics.areEqual(this.intervals, ((TripCharts) p0).intervals);
    }

    public int hashCode() {
        // hash = (tripId * 31 + direction) * 31 + intervals.hashCode().
        return (((this.tripId * 31) + this.direction) * 31) + this.intervals.hashCode();
    }

    public String toString() {
        return "Charts(tripId=" + this.tripId + ", direction=" + this.direction + ", intervals=" + this.intervals + ")";
    }
}
