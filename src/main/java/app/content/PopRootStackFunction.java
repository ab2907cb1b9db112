/*
 * Stack transformer used by PopStackFunction that removes the top entry only when more than one
 * entry remains. Example: [City(2), Choose(2)] becomes [City(2)], and [Choose(null)] stays
 * unchanged.
 */
package app.content;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopRootStackFunction implements Function1 {
    public static final PopRootStackFunction instance = new PopRootStackFunction();

    @Override
    public Object invoke(Object o) {
        return dropRoot((List) o);
    }

    public final List dropRoot(List list) {
        Intrinsics.checkNotNullParameter(list, "stack");
        List candidate = list.size() > 1 ? list : null;
        if (candidate != null) {
            List drop = CollectionsKt.dropLast(candidate, 1);
            list = drop != null ? drop : list;
        }
        return list;
    }
}
