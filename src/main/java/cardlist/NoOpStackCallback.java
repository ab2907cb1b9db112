/*
 * The completion callback for the navigate call in onCardSelected. It null-checks the new and old
 * stacks, does nothing else, and returns Unit to meet the Function2 contract.
 */
package cardlist;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpStackCallback implements Function2 {
    public void ignoreStackChange(List<? extends Object> changedStack, List<? extends Object> originalStack) {
        Intrinsics.checkNotNullParameter(changedStack, "<unused var>");
        Intrinsics.checkNotNullParameter(originalStack, "<unused var>");
    }

    public Object invoke(Object p1, Object p2) {
        this.ignoreStackChange((List)p1, (List)p2);
        return Unit.INSTANCE;
    }
}
