package app.callback2;

import functions.ActionHandler;

import runtime.Intrinsics;

public abstract class Disposables {
    public static final Disposable create(ActionHandler onDispose) {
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
