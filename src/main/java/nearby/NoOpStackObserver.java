/*
 * Completion callback that pushMain passes to navigate alongside RemoveFilterFromStack. Apart from
 * rejecting null stacks it has no effect, and invoke returns Unit to satisfy the Kotlin function
 * type.
 */
package nearby;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpStackObserver implements Function2 {
    public NoOpStackObserver() {
    }

    public final void onStackChanged(List newStack, List oldStack) {
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        Intrinsics.checkNotNullParameter(oldStack, "oldStack");
        newStack.size();
        oldStack.size();
    }

    @Override
    public Object invoke(Object newStack, Object oldStack) {
        this.onStackChanged((List) newStack, (List) oldStack);
        return Unit.INSTANCE;
    }
}
