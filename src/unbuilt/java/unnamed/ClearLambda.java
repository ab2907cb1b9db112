/*
 * Wraps one call to O() on the captured $navController as a no-argument Kotlin function that
 * returns Unit, so it can be passed as a callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLambda extends Lambda implements Function0 {
    public final t1.l_2 $navController;

    public ClearLambda(t1.l_2 navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        this.$navController.O();
        return Unit.INSTANCE;
    }
}
