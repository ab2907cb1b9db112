/*
 * Completion callback for the pop in PopStackFunction. It only requires the new and old stacks to
 * be non-null and has no other effect on them.
 */
package app.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StackSizeObserver implements Function2 {
    public final void observeStack(List list, List list2) {
        Intrinsics.checkNotNullParameter(list, "newStack");
        Intrinsics.checkNotNullParameter(list2, "oldStack");
        list.size();
        list2.size();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        observeStack((List) o, (List) o1);
        return Unit.INSTANCE;
    }
}
