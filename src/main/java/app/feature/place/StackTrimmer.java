/*
 * Stack transformer that pops the top entry, used to go from the map screen back to the screen
 * below it.
 */
package app.feature.place;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StackTrimmer implements Function1 {
    public static final StackTrimmer INSTANCE = new StackTrimmer();

    @Override
    public Object invoke(Object obj) {
        return trimStack((List) obj);
    }

    public final List trimStack(List stack) {
        List list;
        Intrinsics.checkNotNullParameter(stack, "stack");
        // Only stacks with more than one entry are trimmed, so the root is never removed: [Search,
        // ChooseMap] becomes [Search], while [Search] or an empty list comes back unchanged.
        if (!(stack.size() > 1)) {
            list = null;
        } else {
            list = stack;
        }
        if (list != null) {
            List trimmed = CollectionsKt.dropLast(list, 1);
            if (trimmed != null) {
                stack = trimmed;
            }
        }
        return stack;
    }
}
