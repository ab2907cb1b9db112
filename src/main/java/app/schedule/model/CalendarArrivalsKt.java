/*
 * Returns the largest dayOffset in a collection of CalendarArrival values, using a single pass
 * that keeps the running maximum.
 */
package app.schedule.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarArrivalsKt {
    public static final int maxDayOffset(Collection<CalendarArrival> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator iterator = collection.iterator();
        // An empty collection has no maximum, so it throws NoSuchElementException; callers in
        // CalendarStopsKt pass this on.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int max = ((CalendarArrival) iterator.next()).getDayOffset();
        // Example: offsets 0, 2, 1 set max to 0, then 2, and it stays at 2.
        while (iterator.hasNext()) {
            int next = ((CalendarArrival) iterator.next()).getDayOffset();
            if (max < next) {
                max = next;
            }
        }
        return max;
    }
}
