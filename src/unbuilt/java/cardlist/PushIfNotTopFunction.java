package cardlist;

import eg.CollectionsKt;

import java.util.Collection;
import java.util.List;

import rg.Function1;

import sg.Intrinsics;

/**
 * Appends config only when it differs from the top entry; on an empty stack the top is null, so
 * config is appended.
 */
public final class PushIfNotTopFunction implements Function1 {
    final Object config;

    public PushIfNotTopFunction(Object config) {
        this.config = config;
    }

    public Object invoke(Object p1) {
        return pushIfNotTop((List)p1);
    }

    public List<Object> pushIfNotTop(List<Object> stack) {
        Intrinsics.h(stack,"stack");
        return Intrinsics.c(CollectionsKt.s0(stack), config) ? stack : (List)CollectionsKt.B0((Collection)stack, config);
    }
}
