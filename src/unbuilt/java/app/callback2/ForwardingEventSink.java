package app.callback2;

import functions.ActionHandler;
import functions.FinishCallback;

/**
 * Either callback may be null, and the matching call then does nothing. EventSinks relies on this
 * to drop callbacks by flag.
 */
final class ForwardingEventSink implements EventSink {
    private final FinishCallback onDispose;
    private final ActionHandler onNext;

    public ForwardingEventSink(FinishCallback onDispose, ActionHandler onNext) {
        this.onDispose = onDispose;
        this.onNext = onNext;
    }

    @Override
    public void emit(Object event) {
        ActionHandler callback = onNext;
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public void complete() {
        FinishCallback dispose = onDispose;
        if (dispose != null) {
            dispose.invoke();
        }
    }
}
