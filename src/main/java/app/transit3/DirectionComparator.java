/*
 * Sorts transit items by the name of their route, using a natural-order comparison, so embedded
 * numbers compare by value rather than character by character. The direction field is never read.
 * One shared instance serves both the typed method and the raw Comparator entry point.
 */
package app.transit3;

import text.collation.NaturalOrderComparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionComparator implements Comparator {

    public static final DirectionComparator INSTANCE = new DirectionComparator();

    private DirectionComparator() {
    }

    public final int compareByDirection(RawItem a, RawItem b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return NaturalOrderComparator.INSTANCE.compareNatural(a.getRoute().getName(), b.getRoute().getName());
    }

    @Override
    public int compare(Object first, Object second) {
        // Raw casts: any element that is not a RawItem throws ClassCastException while sorting.
        return this.compareByDirection((RawItem) first, (RawItem) second);
    }

}
