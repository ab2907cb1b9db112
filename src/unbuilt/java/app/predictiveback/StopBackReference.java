/*
 * Wraps PredictiveBackController.stop() as a no-argument function. attachPredictiveBack passes it
 * as the destroy callback, so destroying the lifecycle unregisters the handler from its parent.
 */
package app.predictiveback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StopBackReference extends FunctionReferenceImpl implements Function0<Unit> {
    StopBackReference(Object obj) {
        super(0, obj, PredictiveBackController.class, "stop", "stop()V", 0);
    }

    @Override
    public Unit invoke() {
        stopHandler();
        return Unit.INSTANCE;
    }

    public final void stopHandler() {
        ((PredictiveBackController) this.receiver).stop();
    }
}
