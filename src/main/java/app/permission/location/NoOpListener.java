/*
 * Two-argument function that ignores both arguments and returns Unit; openPrivacy passes it as the
 * slot navigation's completion callback.
 */
package app.permission.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpListener implements Function2 {
    public final void consume(Object left, Object right) {
    }

    public Object invoke(Object left, Object right) {
        consume(left, right);
        return Unit.INSTANCE;
    }
}
