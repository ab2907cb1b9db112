/*
 * Provides a shared slot transformer that maps any configuration to null, emptying the slot.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class StopOrderDismissNull implements Function1 {
    public static final StopOrderDismissNull INSTANCE = new StopOrderDismissNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
