/*
 * One-argument function that rejects a null u.d_2 receiver and otherwise ignores it, always
 * returning the u.p_2 value captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposableProvider extends Lambda implements Function1 {
    public final u.p_2 $composable;

    public ComposableProvider(u.p_2 transition) {
        super(1);
        this.$composable = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((u.d_2) obj, "$this$composable");
        return this.$composable;
    }
}
