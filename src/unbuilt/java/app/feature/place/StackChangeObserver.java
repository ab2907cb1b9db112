package app.feature.place;

import functions.PairCallback;

import java.util.List;

import lang.Unit;

import runtime.Intrinsics;

/**
 * Navigation completion callback; it only checks that both lists are non-null and has no other
 * effect.
 */
public final class StackChangeObserver implements PairCallback {
    public final void logStackChange(List newStack, List oldStack) {
        Intrinsics.h(newStack, "newStack");
        Intrinsics.h(oldStack, "oldStack");
        newStack.size();
        oldStack.size();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        logStackChange((List) obj, (List) obj2);
        return Unit.INSTANCE;
    }
}
