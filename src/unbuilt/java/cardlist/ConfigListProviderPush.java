package cardlist;

import eg.ArraysKt;

import java.util.List;

import rg.Function1;

import sg.Intrinsics;

/**
 * Replaces the whole stack with the given configs, used so a root Insert becomes the only entry.
 */
public final class ConfigListProviderPush implements Function1 {
    final Object[] configs;

    public ConfigListProviderPush(Object[] configs) {
        this.configs = configs;
    }

    public Object invoke(Object p1) {
        return getPushConfigList((List)p1);
    }

    public List<Object> getPushConfigList(List<? extends Object> stack) {
        Intrinsics.h(stack,"it");
        return ArraysKt.f0(configs);
    }
}
