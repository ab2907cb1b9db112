/*
 * Replaces the whole stack with the constructor's configs. pushInsert(true) uses it, so a root
 * Insert becomes the only entry and Loading, List or nested Inserts are discarded.
 */
package cardlist;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigListProviderPush implements Function1 {
    final Object[] configs;

    public ConfigListProviderPush(Object[] configs) {
        this.configs = configs;
    }

    public Object invoke(Object p1) {
        return getPushConfigList((List)p1);
    }

    public List<Object> getPushConfigList(List<? extends Object> stack) {
        // The stack argument is required to be non-null, but it is not read.
        Intrinsics.checkNotNullParameter(stack,"it");
        return ArraysKt.toList(configs);
    }
}
