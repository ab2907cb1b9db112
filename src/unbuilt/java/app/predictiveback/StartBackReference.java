/*
 * Wraps BackDispatcher.startPredictiveBack(BackEvent) as a one-argument function that
 * PredictiveBackHandler's callback calls when a back gesture begins.
 */
package app.predictiveback;

import com.arkivanov.essenty.backhandler.BackDispatcher;
import com.arkivanov.essenty.backhandler.BackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class StartBackReference extends AdaptedFunctionReference implements Function1<BackEvent, Unit> {
    StartBackReference(Object obj) {
        super(1, obj, BackDispatcher.class, "startPredictiveBack", "startPredictiveBack(Lcom/arkivanov/essenty/backhandler/BackEvent;)Z", 8);
    }

    @Override
    public Unit invoke(BackEvent backEvent) {
        dispatchStart(backEvent);
        return Unit.INSTANCE;
    }

    public final void dispatchStart(BackEvent p0) {
        // startPredictiveBack returns a Boolean that is dropped; invoke returns Unit whatever the
        // dispatcher answers.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((BackDispatcher) this.receiver).startPredictiveBack(p0);
    }
}
