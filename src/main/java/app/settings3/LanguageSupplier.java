/*
 * Provides a slot transformer that ignores its input and returns the configuration captured at
 * construction.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;

public final class LanguageSupplier implements Function1 {
    final Object value;
    public LanguageSupplier(Object it) {
        value = it;
    }
    @Override
    public final Object invoke(Object it) {
        return value;
    }
}
