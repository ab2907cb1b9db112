/*
 * The completion callback used when handleInsert drops the top entry. It requires both stacks to
 * be non-null, keeps no state, and returns Unit from invoke as Function2 requires.
 */
package cardlist;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpStackObserver implements Function2 {
    public void onStackChanged(List<? extends Object> newStack, List<? extends Object> oldStack) {
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        Intrinsics.checkNotNullParameter(oldStack, "oldStack");
        newStack.size();
        oldStack.size();
    }

    public Object invoke(Object p1, Object p2) {
        this.onStackChanged((List)p1, (List)p2);
        return Unit.INSTANCE;
    }
}
