/*
 * Provides a shared slot transformer returning null, used to close the color picker after a
 * selection.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class ColorSelectionNull implements Function1 {
    public static final ColorSelectionNull INSTANCE = new ColorSelectionNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
