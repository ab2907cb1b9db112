/*
 * Stack transform that pushMain uses to put a configuration on top. Given Filter, [Main] becomes
 * [Main, Filter], while a stack already ending in that configuration is returned unchanged.
 */
package nearby;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFilterFromStack implements Function1 {
    final Object config;

    public RemoveFilterFromStack(Object config) {
        super();
        this.config = config;
    }

    @Override
    public Object invoke(Object value) {
        return this.removeConfig((List) value);
    }

    // Appends the configuration unless it is already on top.
    public final List removeConfig(List stack) {
        Intrinsics.checkNotNullParameter(stack, "stack");
        // The check uses equals, so for the Config objects any instance of the same class counts
        // as being on top. An empty stack makes last throw NoSuchElementException.
        return !Intrinsics.areEqual(CollectionsKt.last(stack), this.config) ? CollectionsKt.plus((Collection) stack, this.config) : stack;
    }
}
