/*
 * A stack transformer that removes the top entry but never shrinks the stack below one entry. For
 * example, [List, Insert(false)] becomes [List], while [Loading] comes back unchanged.
 */
package cardlist;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DropRootFunction implements Function1 {
    public static final DropRootFunction INSTANCE = new DropRootFunction();

    public Object invoke(Object p1) {
        return dropRoot((List)p1);
    }

    public List<Object> dropRoot(List<Object> configs) {
        Intrinsics.checkNotNullParameter(configs, "stack");
        List<Object> newS;
        // Null marks the case of a stack with zero or one entries. That case falls back to the
        // input list itself, so this call can never empty the stack.
        if (configs.size() > 1) {
            newS = (List)configs;
            newS = CollectionsKt.dropLast(newS, 1);
        } else {
            newS = null;
        }

        return newS != null ? newS : configs;
    }
}
