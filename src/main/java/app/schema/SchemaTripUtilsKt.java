/*
 * Reads positions out of a SchemaTrip's stop list and maps stops to TripStopModel with
 * StopMapper.toStopPosition, always passing the trip's direction. findStop chooses between two
 * searches by its flag. With a true flag it returns the last stop that directly follows a stop
 * with the given stop id. With a false flag it returns the trip's last stop when the id appears
 * anywhere but not on that last stop. findStopByIndex matches on each stop's own index, and
 * toStopModels maps the whole list in order.
 */
package app.schema;

import app.route5.StopMapper;
import app.route5.TripStop;
import app.route5.TripStopModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SchemaTripUtilsKt {
    private static final TripStopModel findLastChangeAt(SchemaTrip schemaTrip, int i) {
        Iterable iterable = schemaTrip.getStops();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE on very long iterables.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TripStop tripStop2 = (TripStop) item;
            // Keep stops where the previous stop had the given changeAt and this one does not
            if (index != 0 && ((TripStop) schemaTrip.getStops().get(index - 1)).getStopId() == i && tripStop2.getStopId() != i) {
                arrayList.add(item);
            }
            index = nextIndex;
        }
        TripStop tripStop = (TripStop) CollectionsKt.lastOrNull(arrayList);
        if (tripStop == null) {
            return null;
        }
        return StopMapper.toStopPosition(tripStop, schemaTrip.getDirection());
    }

    public static final TripStop findStopByIndex(SchemaTrip schemaTrip, int i) {
        Intrinsics.checkNotNullParameter(schemaTrip, "<this>");
        Iterator it = schemaTrip.getStops().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            // The first stop whose index matches wins; the result is null when none matches,
            // including for an empty list.
            if (((TripStop) next).getIndex() == i) {
                return (TripStop) next;
            }
        }
    }

    private static final TripStopModel findNextStop(SchemaTrip schemaTrip, int i) {
        Iterable iterable = schemaTrip.getStops();
        // An empty collection returns null without iterating.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((TripStop) it.next()).getStopId() == i) {
                    TripStop tripStop = (TripStop) CollectionsKt.lastOrNull((List) schemaTrip.getStops());
                    // Example: for stop ids 3, 4, 8 and i = 4, the id is found and the last stop
                    // is 8, so stop 8 is mapped; with i = 8 the result is null.
                    if (tripStop != null && tripStop.getStopId() == i) {
                        return null;
                    }
                    TripStop lastStop = (TripStop) CollectionsKt.lastOrNull((List) schemaTrip.getStops());
                    if (lastStop != null) {
                        return StopMapper.toStopPosition(lastStop, schemaTrip.getDirection());
                    }
                    return null;
                }
            }
        }
        return null;
    }

    public static final TripStopModel findStop(SchemaTrip schemaTrip, int i, boolean z) {
        Intrinsics.checkNotNullParameter(schemaTrip, "<this>");
        if (z) {
            return findLastChangeAt(schemaTrip, i);
        }
        if (!z) {
            return findNextStop(schemaTrip, i);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final List toStopModels(SchemaTrip schemaTrip) {
        Intrinsics.checkNotNullParameter(schemaTrip, "<this>");
        Iterable iterable = schemaTrip.getStops();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(StopMapper.toStopPosition((TripStop) it.next(), schemaTrip.getDirection()));
        }
        return (List) arrayList;
    }
}
