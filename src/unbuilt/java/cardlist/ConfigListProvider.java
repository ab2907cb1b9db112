package cardlist;

import eg.ArraysKt;

import java.util.List;

import rg.Function1;

import sg.Intrinsics;

/**
 * Ignores the current stack and returns the given configs as the new one, e.g. [List] replaces
 * everything.
 */
public final class ConfigListProvider implements Function1 {
    final Object[] configs;

    public ConfigListProvider(Object[] configs) {
        this.configs = configs;
    }

    public Object invoke(Object p1) {
        return getConfigList((List)p1);
    }

    public List<Object> getConfigList(List<? extends Object> stack) {
        Intrinsics.h(stack, "it");
        return ArraysKt.f0(configs);
    }
}
