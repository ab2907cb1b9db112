/*
 * Adapts a function to an Observer: each value from onNext is passed straight to onEmit, and
 * completion is ignored.
 */
package app.callback;

import com.arkivanov.mvikotlin.core.rx.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EmitCallback implements Observer {

    private final Function1 onEmit;

    public EmitCallback(Function1 onEmit) {
        Intrinsics.checkNotNullParameter(onEmit, "onEmit");

        this.onEmit = onEmit;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onNext(Object value) {
        onEmit.invoke(value);
    }
}
