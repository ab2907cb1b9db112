/*
 * A stack transformer that appends its config unless an equal config is already on top. For
 * example, [List] with Insert(false) becomes [List, Insert(false)], and applying the same
 * transformer again leaves that stack unchanged.
 */
package cardlist;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PushIfNotTopFunction implements Function1 {
    final Object config;

    public PushIfNotTopFunction(Object config) {
        this.config = config;
    }

    public Object invoke(Object p1) {
        return pushIfNotTop((List)p1);
    }

    public List<Object> pushIfNotTop(List<Object> stack) {
        Intrinsics.checkNotNullParameter(stack,"stack");
        // CollectionsKt.last throws on an empty stack. The comparison uses Config.equals, so two
        // Insert values with the same isRoot count as the same entry.
        return Intrinsics.areEqual(CollectionsKt.last(stack), config) ? stack : (List)CollectionsKt.plus((Collection)stack, config);
    }
}
