/*
 * Adapts BackDispatcher.back() into a no-argument function for PredictiveBackHandler's callback,
 * forwarding each completed back event to the inner dispatcher.
 */
package app.predictiveback;

import com.arkivanov.essenty.backhandler.BackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class BackReference extends AdaptedFunctionReference implements Function0<Unit> {
    BackReference(Object obj) {
        super(0, obj, BackDispatcher.class, "back", "back()Z", 8);
    }

    public final void dispatchBack() {
        ((BackDispatcher) this.receiver).back();
    }

    @Override
    public Unit invoke() {
        // The Boolean returned by back() is dropped, so invoke always returns Unit.
        dispatchBack();
        return Unit.INSTANCE;
    }
}
