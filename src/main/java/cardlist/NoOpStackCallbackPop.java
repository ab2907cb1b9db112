/*
 * The completion callback passed with the OpenList navigation. It only null-checks both stacks,
 * keeps no state, and returns Unit as the Function2 contract requires.
 */
package cardlist;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpStackCallbackPop implements Function2 {
    public void ignoreStackPop(List<? extends Object> changedStack, List<? extends Object> originalStack) {
        Intrinsics.checkNotNullParameter(changedStack, "<unused var>");
        Intrinsics.checkNotNullParameter(originalStack, "<unused var>");
    }

    public Object invoke(Object p1, Object p2) {
        this.ignoreStackPop((List)p1, (List)p2    );
        return Unit.INSTANCE;
    }
}
