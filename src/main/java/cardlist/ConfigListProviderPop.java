/*
 * Replaces the whole stack with the constructor's configs, whatever the stack held before.
 * handleEvent uses it for OpenList, so the stack becomes exactly [List].
 */
package cardlist;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigListProviderPop implements Function1 {
    final Object[] configs;

    public ConfigListProviderPop(Object[] configs) {
        this.configs = configs;
    }

    public Object invoke(Object p1) {
        return getPopConfigList((List)p1);
    }

    public List<Object> getPopConfigList(List<? extends Object> stack) {
        // Only the non-null check touches the incoming stack; the returned list never depends on
        // it.
        Intrinsics.checkNotNullParameter(stack, "it");
        return ArraysKt.toList(configs);
    }
}
