/*
 * Provides a shared slot transformer that maps any current configuration to null, which empties
 * the slot.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class ColorSchemaDismissNull implements Function1 {
    public static final ColorSchemaDismissNull INSTANCE = new ColorSchemaDismissNull();
    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
