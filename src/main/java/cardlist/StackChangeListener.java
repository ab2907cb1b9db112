/*
 * The completion callback for the conditional nested-Insert push in pushInsert. It null-checks the
 * new and old stacks, stores nothing, and returns Unit to satisfy the Function2 contract.
 */
package cardlist;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StackChangeListener implements Function2 {
    public void onStackChangedIgnored(List<? extends Object> ignoredNew, List<? extends Object> ignoredOld) {
        Intrinsics.checkNotNullParameter(ignoredNew,"newStack");
        Intrinsics.checkNotNullParameter(ignoredOld,"oldStack");
        ignoredNew.size();
        ignoredOld.size();
    }

    public Object invoke(Object p1, Object p2) {
        this.onStackChangedIgnored((List)p1, (List)p2);
        return Unit.INSTANCE;
    }
}
