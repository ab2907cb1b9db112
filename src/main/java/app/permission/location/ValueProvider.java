/*
 * Constant function: invoke ignores its argument and returns the value fixed at construction,
 * which may be null.
 */
package app.permission.location;

import kotlin.jvm.functions.Function1;

public final class ValueProvider implements Function1 {
    final Object value;

    public ValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object it) {
        return value;
    }
}
