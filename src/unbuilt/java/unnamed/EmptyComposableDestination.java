/*
 * Shared single-instance function that throws on a null receiver and otherwise returns null, doing
 * nothing else when used as a composable destination body.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyComposableDestination extends Lambda implements Function1 {
    public static final EmptyComposableDestination INSTANCE = new EmptyComposableDestination();

    public EmptyComposableDestination() {
        super(1);
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return null;
    }
}
