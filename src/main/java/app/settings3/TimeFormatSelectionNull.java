/*
 * Provides a shared slot transformer that returns null, closing the time-format picker after a
 * selection.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class TimeFormatSelectionNull implements Function1 {
    public static final TimeFormatSelectionNull INSTANCE = new TimeFormatSelectionNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
