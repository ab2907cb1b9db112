/*
 * Provides a slot transformer that always yields the configuration captured at construction,
 * whatever the current one is.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class FirstScreenSupplier implements Function1 {
    final Object value;
    public FirstScreenSupplier(Object it) {
        value = it;
    }
    @Override
    public final Object invoke(Object it) {
        return value;
    }
}
