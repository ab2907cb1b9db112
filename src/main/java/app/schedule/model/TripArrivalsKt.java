/*
 * Reduces trips to one day offset. For each trip it takes CalendarStopsKt.maxArrivalCount of the
 * trip's stops and keeps the largest.
 */
package app.schedule.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class TripArrivalsKt {
    // Largest day offset over all stops of all trips.
    public static final int maxStopCount(Collection<TripArrivals> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator iterator = collection.iterator();
        // No trips throws NoSuchElementException, and so does any trip with no stops or any stop
        // with no arrivals further down.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int max = CalendarStopsKt.maxArrivalCount(((TripArrivals) iterator.next()).getStops());
        // Example: two trips whose stops reach offsets 1 and 0 give 1, which ArrivalsMapKt passes
        // to addFollowingDays.
        while (iterator.hasNext()) {
            int next = CalendarStopsKt.maxArrivalCount(((TripArrivals) iterator.next()).getStops());
            if (max < next) {
                max = next;
            }
        }
        return max;
    }
}
