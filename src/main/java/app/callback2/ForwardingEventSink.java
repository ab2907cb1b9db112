/*
 * EventSink that forwards emit to a one-argument callback and complete to a no-argument callback;
 * either callback may be null.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

final class ForwardingEventSink implements EventSink {
    private final Function0 onDispose;
    private final Function1 onNext;

    public ForwardingEventSink(Function0 onDispose, Function1 onNext) {
        this.onDispose = onDispose;
        this.onNext = onNext;
    }

    @Override
    public void emit(Object event) {
        // A null callback makes emit a no-op, and the value is dropped.
        Function1 callback = onNext;
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public void complete() {
        // complete runs onDispose again on every call.
        Function0 dispose = onDispose;
        if (dispose != null) {
            dispose.invoke();
        }
    }
}
