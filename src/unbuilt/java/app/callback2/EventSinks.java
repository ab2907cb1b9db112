package app.callback2;

import functions.ActionHandler;
import functions.FinishCallback;

public abstract class EventSinks {
    public static final EventSink create(FinishCallback onDispose, ActionHandler onNext) {
        return new ForwardingEventSink(onDispose, onNext);
    }

    // Bit 1 of flags drops onDispose, bit 2 drops onNext.
    public static EventSink createWithDefaults(FinishCallback onDispose,
            ActionHandler onNext, int flags, Object defaultMarker) {
        // For example, flags 3 clears both callbacks, giving a sink whose emit and complete do
        // nothing.
        if ((flags & 1) != 0) {
            onDispose = null;
        }
        if ((flags & 2) != 0) {
            onNext = null;
        }
        return create(onDispose, onNext);
    }
}
