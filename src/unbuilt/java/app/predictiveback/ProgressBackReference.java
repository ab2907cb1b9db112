/*
 * Wraps BackDispatcher.progressPredictiveBack(BackEvent) as a one-argument function, so each
 * progress update the outer callback receives during a gesture is replayed on the inner
 * dispatcher.
 */
package app.predictiveback;

import com.arkivanov.essenty.backhandler.BackDispatcher;
import com.arkivanov.essenty.backhandler.BackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ProgressBackReference extends FunctionReferenceImpl implements Function1<BackEvent, Unit> {
    ProgressBackReference(Object obj) {
        super(1, obj, BackDispatcher.class, "progressPredictiveBack", "progressPredictiveBack(Lcom/arkivanov/essenty/backhandler/BackEvent;)V", 0);
    }

    @Override
    public Unit invoke(BackEvent backEvent) {
        dispatchProgress(backEvent);
        return Unit.INSTANCE;
    }

    public final void dispatchProgress(BackEvent p0) {
        // A null event fails this check with an exception before the dispatcher is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((BackDispatcher) this.receiver).progressPredictiveBack(p0);
    }
}
