/*
 * Stack transformer that pushes the given config onto the navigation stack unless that config is
 * already the top entry.
 */
package app.feature.place;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveFromStack implements Function1 {
    final Object config;

    public RemoveFromStack(Object config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object obj) {
        return removeFromStack((List) obj);
    }

    /**
     * Example: [Search] with ChooseMap gives [Search, ChooseMap], while [Search, ChooseMap] comes
     * back as the same list, so repeated requests add no duplicate. On an empty stack, last
     * throws.
     */
    public final List removeFromStack(List stack) {
        Intrinsics.checkNotNullParameter(stack, "stack");
        // Pushes the config unless it is already on top
        if (!Intrinsics.areEqual(CollectionsKt.last(stack), this.config)) {
            return CollectionsKt.plus((Collection) stack, this.config);
        }
        return stack;
    }
}
