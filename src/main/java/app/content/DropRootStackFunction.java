/*
 * Stack transformer that removes the top entry when the stack holds more than one; the onboarding
 * screen uses it when it closes. Example: [A, B, C] becomes [A, B], and [A] is returned unchanged,
 * so the stack is never emptied.
 */
package app.content;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DropRootStackFunction implements Function1 {
    public static final DropRootStackFunction instance = new DropRootStackFunction();

    @Override
    public Object invoke(Object o) {
        return dropRoot((List) o);
    }

    public final List dropRoot(List list) {
        Intrinsics.checkNotNullParameter(list, "stack");
        List candidate = list.size() > 1 ? list : null;
        if (candidate != null) {
            List drop = CollectionsKt.dropLast(candidate, 1);
            list = drop != null ? drop : list;
        }
        return list;
    }
}
