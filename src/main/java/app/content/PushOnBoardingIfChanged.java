/*
 * Stack transformer used by openOnBoarding that appends its config only when the current top
 * differs. Example: [City(4)] becomes [City(4), OnBoarding], and a second call leaves that stack
 * unchanged.
 */
package app.content;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushOnBoardingIfChanged implements Function1 {
    final Object config;

    @Override
    public Object invoke(Object p1) {
        return pushScreenIfChanged((List) p1);
    }

    public PushOnBoardingIfChanged(Object config) {
        this.config = config;
    }

    public final List pushScreenIfChanged(List list) {
        Intrinsics.checkNotNullParameter(list, "stack");
        // last throws on an empty stack, so the stack must hold at least one entry.
        return !Intrinsics.areEqual(CollectionsKt.last(list), this.config) ? CollectionsKt.plus((Collection) list, this.config) : list;
    }
}
