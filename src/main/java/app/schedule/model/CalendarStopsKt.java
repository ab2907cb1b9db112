/*
 * Reduces a collection of CalendarStop values to one number. Each stop's arrivals go through
 * CalendarArrivalsKt.maxDayOffset, and the largest result is kept.
 */
package app.schedule.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarStopsKt {
    // Largest day offset over the arrivals of all stops.
    public static final int maxArrivalCount(Collection<CalendarStop> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator iterator = collection.iterator();
        // Throws NoSuchElementException when there are no stops. A stop with an empty arrivals
        // list also throws, from maxDayOffset.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int max = CalendarArrivalsKt.maxDayOffset(((CalendarStop) iterator.next()).getArrivals());
        // Example: stops whose maximum offsets are 0 and 1 give 1.
        while (iterator.hasNext()) {
            int next = CalendarArrivalsKt.maxDayOffset(((CalendarStop) iterator.next()).getArrivals());
            if (max < next) {
                max = next;
            }
        }
        return max;
    }
}
