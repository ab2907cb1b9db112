/*
 * Collection extension helpers: toggle an element in a list, return the value of the first key
 * present in a map, total Distance elements in meters, and fold elements into a total through
 * a_2's static methods.
 */
package app.util.geo;

import Cg.a_2;

import app.geo.Distance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionUtilsKt {

    /** Removes every occurrence of the element if the list contains it, otherwise appends it. */
    public static final List withoutElement(final List $this$withoutElement, final Object element) {
        Intrinsics.checkNotNullParameter($this$withoutElement, "<this>");
        // Both branches build a new list and leave the receiver unchanged; e.g. [a, b, a] with a
        // gives [b], and [b] with a gives [b, a].
        if ($this$withoutElement.contains(element)) {
            final Iterable source = $this$withoutElement;
            final Collection destination = new ArrayList();
            for (final Object item : source) {
                if (Intrinsics.areEqual(item, element)) {
                    continue;
                }
                destination.add(item);
            }
            return (List) destination;
        }
        return CollectionsKt.plus((Collection)$this$withoutElement, element);
    }

    public static final String firstValueOf(final Map $this$firstValueOf, final String... keys) {
        Intrinsics.checkNotNullParameter($this$firstValueOf, "<this>");
        Intrinsics.checkNotNullParameter(keys, "keys");
        for (final String key : keys) {
            // containsKey, not a non-null get, decides the match, so a key mapped to null returns
            // null at once and later keys are not tried. Keys are tried in argument order.
            if ($this$firstValueOf.containsKey(key)) {
                return (String) $this$firstValueOf.get(key);
            }
        }
        // Also reached when keys is empty.
        return null;
    }

    public static final double reduceValues(final Iterable $this$reduceValues) {
        Intrinsics.checkNotNullParameter($this$reduceValues, "<this>");
        final Iterator iterator = $this$reduceValues.iterator();
        // The reduction needs a seed, so callers must supply at least one element.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // The first element seeds the total as it stands and is cast to Distance only when read,
        // so every element must be a Distance; a single element returns its own meters.
        Object accumulator = iterator.next();
        while (iterator.hasNext()) {
            final double value = ((Distance) iterator.next()).getMeters();
            accumulator = Distance.fromMeters(Distance.plus(((Distance) accumulator).getMeters(), value));
        }
        return ((Distance) accumulator).getMeters();
    }

    /** Sums the durations, starting from zero. */
    public static final long sumDurations(final Iterable $this$sumDurations) {
        Intrinsics.checkNotNullParameter($this$sumDurations, "<this>");
        // The total starts from a_2.b.c(), and each element's V() is folded in through a_2.Q; the
        // loop body is empty because the work happens in the update clause.
        long total = a_2.b.c();
        for (final Iterator iterator = $this$sumDurations.iterator(); iterator.hasNext(); total = a_2.Q(total, ((a_2) iterator.next()).V())) {
        }
        return total;
    }
}
