/*
 * Stack transform that StackPopper uses to close the top screen. A stack of [Main, Filter] becomes
 * [Main], while a one-entry stack is returned unchanged, so the last screen is never removed.
 */
package nearby;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DropRootFunction implements Function1 {
    public static final DropRootFunction INSTANCE = new DropRootFunction();

    @Override
    public Object invoke(Object value) {
        return this.dropFirst((List) value);
    }

    // Removes the top entry while more than one entry is left.
    public final List dropFirst(List stack) {
        Intrinsics.checkNotNullParameter(stack, "stack");
        if (stack.size() > 1) {
            List dropped = CollectionsKt.dropLast(stack, 1);
            if (dropped != null) {
                return dropped;
            }
        }

        // An empty list also takes this path and is returned as is.
        return stack;
    }
}
