/*
 * Completion callback for the onboarding close, which drops the top entry. It only requires both
 * stacks to be non-null and has no other effect.
 */
package app.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StackSizeObserverForDrop implements Function2 {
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
