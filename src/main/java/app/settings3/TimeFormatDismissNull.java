/*
 * Provides a shared slot transformer that maps any current configuration to null, emptying the
 * slot.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class TimeFormatDismissNull implements Function1 {
    public static final TimeFormatDismissNull INSTANCE = new TimeFormatDismissNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
