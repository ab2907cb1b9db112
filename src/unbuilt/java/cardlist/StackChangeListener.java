package cardlist;

import dg.Unit;

import java.util.List;

import rg.Function2;

import sg.Intrinsics;

/**
 * No-op completion callback for the conditional push; reading sizes has no effect.
 */
public final class StackChangeListener implements Function2 {
    public void onStackChangedIgnored(List<? extends Object> ignoredNew, List<? extends Object> ignoredOld) {
        Intrinsics.h(ignoredNew,"newStack");
        Intrinsics.h(ignoredOld,"oldStack");
        ignoredNew.size();
        ignoredOld.size();
    }

    public Object invoke(Object p1, Object p2) {
        this.onStackChangedIgnored((List)p1, (List)p2);
        return Unit.a;
    }
}
