package app.callback;

import C2.c_2;

import rg.l_2;

import sg.Intrinsics;

/**
 * Adapts a callback by forwarding each value to onEmit.
 */
public final class EmitCallback implements c_2 {

    private final l_2 onEmit;

    public EmitCallback(l_2 onEmit) {
        Intrinsics.h(onEmit, "onEmit");

        this.onEmit = onEmit;
    }

    @Override
    public void b() {}

    @Override
    public void c(Object value) {
        onEmit.M(value);
    }
}
