/*
 * Draws a ring behind content: a circle stroke centred on the draw area, coloured by W.C0_2.b.e().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawBehindShadow extends Lambda implements Function1 {
    public final float $radius;

    public DrawBehindShadow(float f) {
        super(1);
        this.$radius = f;
    }

    @Override
    public final Object invoke(Object obj) {
        Y.f_2 scope = (Y.f_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
        long color = W.C0_2.b.e();
        float minDimension = V.l_2.i(scope.d());
        float divisor = 2;
        // circle inset by half the stroke width so the stroke stays inside the bounds
        Y.e_2.e(scope, color, minDimension / divisor - scope.n0(this.$radius) / divisor, 0L, 0.0f, new Y.l_2(scope.n0(this.$radius), 0.0f, 0, 0, null, 30, null), null, 0, 108, null);
        return Unit.INSTANCE;
    }

}
