/*
 * Provides a slot transformer that ignores the current configuration and returns the value
 * captured at construction.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class ColorSchemaSupplier implements Function1 {
    final Object value;
    public ColorSchemaSupplier(Object it) {
        value = it;
    }
    @Override
    public final Object invoke(Object it) {
        return value;
    }
}
