/*
 * Completion callback for the push from the search screen: it takes the new and old stacks,
 * null-checks both, reads their sizes without keeping them and returns Unit.
 */
package app.feature.place;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class StackChangeObserverCopy implements Function2 {
    public final void logStackChange(List newStack, List oldStack) {
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        Intrinsics.checkNotNullParameter(oldStack, "oldStack");
        newStack.size();
        oldStack.size();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        logStackChange((List) obj, (List) obj2);
        return Unit.INSTANCE;
    }
}
