/*
 * Builds a Disposable from a callback: dispose sets a volatile disposed flag on the instance, then
 * hands that same instance to the callback.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class Disposables {
    public static final Disposable create(Function1 onDispose) {
        // A null onDispose fails here, not later on the first dispose call.
        Intrinsics.checkNotNullParameter(onDispose, "onDispose");
        return new Disposable() {
            private volatile boolean disposed;

            public void setDisposed(boolean disposed) {
                this.disposed = disposed;
            }

            @Override
            public void dispose() {
                setDisposed(true);
                onDispose.invoke(this);
            }
        };
    }
}
