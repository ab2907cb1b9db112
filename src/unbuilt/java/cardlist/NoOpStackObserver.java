package cardlist;

import dg.Unit;

import java.util.List;

import rg.Function2;

import sg.Intrinsics;

/**
 * Stack change callback that does nothing; the size calls only read the lists.
 */
public final class NoOpStackObserver implements Function2 {
    public void onStackChanged(List<? extends Object> newStack, List<? extends Object> oldStack) {
        Intrinsics.h(newStack, "newStack");
        Intrinsics.h(oldStack, "oldStack");
        newStack.size();
        oldStack.size();
    }

    public Object invoke(Object p1, Object p2) {
        this.onStackChanged((List)p1, (List)p2);
        return Unit.a;
    }
}
