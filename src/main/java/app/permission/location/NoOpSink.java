/*
 * Discards both arguments and returns Unit; onStart passes it as the completion callback when
 * activating the slot.
 */
package app.permission.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpSink implements Function2 {
    public final void consume(Object left, Object right) {
    }

    public Object invoke(Object left, Object right) {
        consume(left, right);
        return Unit.INSTANCE;
    }
}
