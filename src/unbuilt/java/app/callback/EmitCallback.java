package app.callback;

import C2.c_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a callback by forwarding each value to onEmit.
 */
public final class EmitCallback implements c_2 {

    private final Function1 onEmit;

    public EmitCallback(Function1 onEmit) {
        Intrinsics.checkNotNullParameter(onEmit, "onEmit");

        this.onEmit = onEmit;
    }

    @Override
    public void b() {}

    @Override
    public void c(Object value) {
        onEmit.M(value);
    }
}
