/*
 * Navigation argument setup that gives the argument builder the value from $lazyType.d(), cast to
 * t1.A_2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavArgumentBuilder extends Lambda implements Function1 {
    public final dg.t_2 $lazyType;

    public NavArgumentBuilder(dg.t_2 lazyType) {
        super(1);
        this.$lazyType = lazyType;
    }

    @Override
    public final Object invoke(Object obj) {
        t1.h_2 builder = (t1.h_2) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
        // d() is called on each invocation, not once at construction; a value that is not a t1.A_2
        // fails the cast.
        builder.b((t1.A_2) this.$lazyType.d());
        return Unit.INSTANCE;
    }
}
