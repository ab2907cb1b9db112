/*
 * Stack transformer used by PopStackFunctionForChild that removes the top entry only when more
 * than one entry remains. Example: [Location, Notification, OnBoarding] becomes [Location,
 * Notification], and a single entry stays.
 */
package app.content;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopRootStackFunctionForChild implements Function1 {
    public static final PopRootStackFunctionForChild instance = new PopRootStackFunctionForChild();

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
