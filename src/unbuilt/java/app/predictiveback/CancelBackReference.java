/*
 * Wraps BackDispatcher.cancelPredictiveBack() as a no-argument function so PredictiveBackHandler's
 * callback can forward a cancelled back gesture to its inner dispatcher.
 */
package app.predictiveback;

import com.arkivanov.essenty.backhandler.BackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CancelBackReference extends FunctionReferenceImpl implements Function0<Unit> {
    CancelBackReference(Object obj) {
        super(0, obj, BackDispatcher.class, "cancelPredictiveBack", "cancelPredictiveBack()V", 0);
    }

    @Override
    public Unit invoke() {
        dispatchCancel();
        return Unit.INSTANCE;
    }

    public final void dispatchCancel() {
        ((BackDispatcher) this.receiver).cancelPredictiveBack();
    }
}
