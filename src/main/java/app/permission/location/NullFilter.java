/*
 * One-argument function returning null for any input; as dismiss's slot transformer it empties the
 * slot.
 */
package app.permission.location;

import kotlin.jvm.functions.Function1;

public final class NullFilter implements Function1 {
    public static final NullFilter INSTANCE = new NullFilter();

    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
