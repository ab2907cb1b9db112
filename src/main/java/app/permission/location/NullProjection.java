/*
 * Returns null whatever it receives; openPrivacy passes it to the slot so the dialog is removed.
 */
package app.permission.location;

import kotlin.jvm.functions.Function1;

public final class NullProjection implements Function1 {
    public static final NullProjection INSTANCE = new NullProjection();

    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
