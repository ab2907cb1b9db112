/*
 * For each ArrivalsItem, calls WeekDayUtils.addFollowingDays with the item's days of week and the
 * largest day offset across all of its trips, stops and arrivals. The per-item lists are then
 * flattened into one list.
 */
package app.schedule.model;

import app.schedule2.WeekDayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArrivalsMapKt {
    public static final List mapArrivals(Collection<ScheduleItem.ArrivalsItem> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterable<ScheduleItem.ArrivalsItem> items = collection;
        // The list is sized to the input count. An item with no trips, a trip with no stops, or a
        // stop with no arrivals makes maxStopCount throw NoSuchElementException.
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ScheduleItem.ArrivalsItem item : items) {
            mapped.add(WeekDayUtils.addFollowingDays(item.getDaysWeek(), TripArrivalsKt.maxStopCount(item.getTrips())));
        }
        return CollectionsKt.flatten(mapped);
    }
}
