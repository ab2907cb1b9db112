/*
 * Stack transformer that appends its config only when it differs from the current top, so repeated
 * calls add no duplicates. Example: [City(3)] with Choose(3) gives [City(3), Choose(3)], and
 * applying it again changes nothing.
 */
package app.content;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushCityIfChanged implements Function1 {
    final Object config;

    @Override
    public Object invoke(Object p1) {
        return pushIfChanged((List) p1);
    }

    public PushCityIfChanged(Object config) {
        this.config = config;
    }

    public final List pushIfChanged(List list) {
        Intrinsics.checkNotNullParameter(list, "stack");
        // last throws on an empty stack, so this relies on the stack holding at least one entry.
        return !Intrinsics.areEqual(CollectionsKt.last(list), this.config) ? CollectionsKt.plus((Collection) list, this.config) : list;
    }
}
