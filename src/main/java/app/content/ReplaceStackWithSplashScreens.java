/*
 * Stack transformer that ignores the current stack and returns its configs as a list, bottom
 * first; splashFinish passes the configs built by configsFor.
 */
package app.content;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceStackWithSplashScreens implements Function1 {
    final Object[] configs;

    @Override
    public Object invoke(Object p1) {
        return replaceWithScreens((List) p1);
    }

    public ReplaceStackWithSplashScreens(Object[] configs) {
        this.configs = configs;
    }

    public final List replaceWithScreens(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return ArraysKt.toList(this.configs);
    }
}
