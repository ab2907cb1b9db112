/*
 * Provides a shared slot transformer that returns null, closing the stop-order picker after a
 * choice.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class StopOrderSelectionNull implements Function1 {
    public static final StopOrderSelectionNull INSTANCE = new StopOrderSelectionNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
