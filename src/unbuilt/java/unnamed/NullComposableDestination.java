/*
 * Function1 singleton that throws if its argument is null and otherwise always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullComposableDestination extends Lambda implements Function1 {
    public static final NullComposableDestination INSTANCE = new NullComposableDestination();

    public NullComposableDestination() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((u.d_2) o, "$this$composable");
        return null;
    }
}
