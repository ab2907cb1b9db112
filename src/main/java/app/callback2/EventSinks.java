/*
 * Factory for EventSink instances backed by ForwardingEventSink. The defaults variant can clear
 * either callback before the sink is built.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public abstract class EventSinks {
    public static final EventSink create(Function0 onDispose, Function1 onNext) {
        return new ForwardingEventSink(onDispose, onNext);
    }

    // Bit 1 of flags drops onDispose, bit 2 drops onNext.
    public static EventSink createWithDefaults(Function0 onDispose,
            Function1 onNext, int flags, Object defaultMarker) {
        // With flags 3, both callbacks are cleared, so emit and complete do nothing. defaultMarker
        // plays no part in the result.
        if ((flags & 1) != 0) {
            onDispose = null;
        }
        if ((flags & 2) != 0) {
            onNext = null;
        }
        return create(onDispose, onNext);
    }
}
