/*
 * Defines two schedule variants, ArrivalsItem and ChartItem, with the same shape. Each has an
 * optional name, a required days-of-week list, an optional range of days, an optional list of
 * included days and a required trips list. ArrivalsItem types its trips as TripArrivals and
 * exposes days and trips for ArrivalsMapKt; ChartItem keeps an untyped trips list. Both are
 * immutable values whose equals, hashCode and toString cover every field, with null fields hashing
 * as 0.
 */
package app.schedule.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.ClosedRange;

public interface ScheduleItem {
    /**
     * A schedule of concrete arrivals per trip; its trips feed the day-offset maximum computed in
     * TripArrivalsKt.
     */
    final class ArrivalsItem implements ScheduleItem {
        private final String name;
        private final List daysWeek;
        private final ClosedRange daysRange;
        private final List daysInclude;
        private final List<TripArrivals> trips;

        public ArrivalsItem(String name, List daysWeek, ClosedRange daysRange, List daysInclude, List<TripArrivals> trips) {
            // Only daysWeek and trips are checked here; name, daysRange and daysInclude may be
            // null.
            Intrinsics.checkNotNullParameter(daysWeek, "daysWeek");
            Intrinsics.checkNotNullParameter(trips, "trips");
            this.name = name;
            this.daysWeek = daysWeek;
            this.daysRange = daysRange;
            this.daysInclude = daysInclude;
            this.trips = trips;
        }

        public final List getDaysWeek() {
            return this.daysWeek;
        }

        public final List<TripArrivals> getTrips() {
            return this.trips;
        }

        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (!(p0 instanceof ArrivalsItem)) {
                return false;
            }
            ArrivalsItem arrivalsItem = (ArrivalsItem) p0;
            // Every field must match, and Intrinsics.areEqual treats two nulls as equal.
            return Intrinsics.areEqual(this.name, arrivalsItem.name) && Intrinsics.areEqual(this.daysWeek, arrivalsItem.daysWeek) && Intrinsics.areEqual(this.daysRange, arrivalsItem.daysRange) && Intrinsics.areEqual(this.daysInclude, arrivalsItem.daysInclude) && Intrinsics.areEqual(this.trips, arrivalsItem.trips);
        }

        public int hashCode() {
            int result = this.name == null ? 0 : this.name.hashCode();
            // Data-class style hash: each field is folded in with a factor of 31, with null fields
            // counted as 0.
            return (((((((result * 31) + this.daysWeek.hashCode()) * 31) + (this.daysRange == null ? 0 : this.daysRange.hashCode())) * 31) + (this.daysInclude == null ? 0 : this.daysInclude.hashCode())) * 31) + this.trips.hashCode();
        }

        public String toString() {
            // The string starts with "Arrivals(", not the class name.
            return "Arrivals(name=" + this.name + ", daysWeek=" + this.daysWeek + ", daysRange=" + this.daysRange + ", daysInclude=" + this.daysInclude + ", trips=" + this.trips + ")";
        }
    }

    /**
     * Same fields and null rules as ArrivalsItem, but trips is held as a raw List.
     */
    final class ChartItem implements ScheduleItem {
        private final String name;
        private final List daysWeek;
        private final ClosedRange daysRange;
        private final List daysInclude;
        private final List trips;

        public ChartItem(String name, List daysWeek, ClosedRange daysRange, List daysInclude, List trips) {
            Intrinsics.checkNotNullParameter(daysWeek, "daysWeek");
            Intrinsics.checkNotNullParameter(trips, "trips");
            this.name = name;
            this.daysWeek = daysWeek;
            this.daysRange = daysRange;
            this.daysInclude = daysInclude;
            this.trips = trips;
        }

        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (!(p0 instanceof ChartItem)) {
                return false;
            }
            ChartItem chartItem = (ChartItem) p0;
            return Intrinsics.areEqual(this.name, chartItem.name) && Intrinsics.areEqual(this.daysWeek, chartItem.daysWeek) && Intrinsics.areEqual(this.daysRange, chartItem.daysRange) && Intrinsics.areEqual(this.daysInclude, chartItem.daysInclude) && Intrinsics.areEqual(this.trips, chartItem.trips);
        }

        public int hashCode() {
            int result = this.name == null ? 0 : this.name.hashCode();
            return (((((((result * 31) + this.daysWeek.hashCode()) * 31) + (this.daysRange == null ? 0 : this.daysRange.hashCode())) * 31) + (this.daysInclude == null ? 0 : this.daysInclude.hashCode())) * 31) + this.trips.hashCode();
        }

        public String toString() {
            return "Chart(name=" + this.name + ", daysWeek=" + this.daysWeek + ", daysRange=" + this.daysRange + ", daysInclude=" + this.daysInclude + ", trips=" + this.trips + ")";
        }
    }
}
