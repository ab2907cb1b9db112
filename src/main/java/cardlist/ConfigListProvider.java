/*
 * A navigation transformer that ignores the current stack and replaces it with the configs given
 * at construction, in array order. The component uses it after a card is selected, to reset the
 * stack to the list.
 */
package cardlist;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigListProvider implements Function1 {
    final Object[] configs;

    public ConfigListProvider(Object[] configs) {
        this.configs = configs;
    }

    public Object invoke(Object p1) {
        return getConfigList((List)p1);
    }

    public List<Object> getConfigList(List<? extends Object> stack) {
        // The incoming stack must be non-null, but its contents are discarded.
        Intrinsics.checkNotNullParameter(stack, "it");
        return ArraysKt.toList(configs);
    }
}
