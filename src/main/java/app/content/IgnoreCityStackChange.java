/*
 * Completion callback for openCity's stack replacement. It rejects a null new or old stack and
 * otherwise has no effect.
 */
package app.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreCityStackChange implements Function2 {
    @Override
    public Object invoke(Object list, Object list2) {
        ignoreChange((List) list, (List) list2);
        return Unit.INSTANCE;
    }

    public final void ignoreChange(List list, List list2) {
        Intrinsics.checkNotNullParameter(list, "<unused var>");
        Intrinsics.checkNotNullParameter(list2, "<unused var>");
    }
}
