/*
 * Serves as a completion callback for closing the stop-order picker that ignores both arguments
 * and returns Unit.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopOrderDismissCallback implements Function2 {
    public final void doNothing(Object i1, Object i2) {}

    @Override
    public Object invoke(Object i1, Object i2) {
        doNothing(i1, i2);
        return Unit.INSTANCE;
    }
}
