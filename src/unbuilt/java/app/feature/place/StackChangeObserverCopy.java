package app.feature.place;

import functions.PairCallback;

import java.util.List;

import lang.Unit;

import runtime.Intrinsics;

/**
 * Completion callback matching StackChangeObserver; it only checks that both lists are non-null.
 */
public final class StackChangeObserverCopy implements PairCallback {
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
