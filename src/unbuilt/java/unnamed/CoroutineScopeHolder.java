/*
 * Coroutine scope over a fixed context that can be closed like any Closeable. close() hands the
 * context to Eg.D0_2.f, and getCoroutineContext returns the context given at construction.
 */
package unnamed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder implements Closeable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        // A null context is rejected at construction.
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        this.context = coroutineContext;
    }

    @Override
    public final void close() {
        Eg.D0_2.f(this.context, null, 1, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
