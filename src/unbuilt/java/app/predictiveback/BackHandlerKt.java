/*
 * Creates PredictiveBackHandler instances and ties them to an Essenty lifecycle. createHandler
 * builds a handler over a fresh BackDispatcher. attachPredictiveBack starts it and, when given a
 * lifecycle, keeps its enabled flag in step with that lifecycle. The $default variants fill
 * omitted arguments from mask bits before delegating.
 */
package app.predictiveback;

import app.predictiveback.BackHandler;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import lifecycleutil.LifecycleExt;

public abstract class BackHandlerKt {
    public static final PredictiveBackController createHandler(BackHandler backHandler, boolean isEnabled, int priority) {
        Intrinsics.checkNotNullParameter(backHandler, "<this>");
        // Mask 8 in PredictiveBackHandler's marker constructor replaces the null delegate with a
        // new BackDispatcher, so each handler gets its own inner dispatcher.
        return new PredictiveBackHandler(backHandler, isEnabled, priority, null, 8, null);
    }

    public static final BackHandler attachPredictiveBack(BackHandler backHandler, Lifecycle lifecycle, int priority) {
        Intrinsics.checkNotNullParameter(backHandler, "<this>");
        // Created disabled; the setEnabled call below then runs updateCallbackState, so the
        // callback's state is set before start registers it.
        PredictiveBackController handler = createHandler(backHandler, false, priority);
        // With no lifecycle the handler is enabled and registered permanently; a destroyed
        // lifecycle returns the handler unstarted and disabled.
        if (lifecycle == null) {
            handler.setEnabled(true);
            handler.start();
        } else if (!LifecycleExt.isDestroyed(lifecycle)) {
            // Enabled now only if the lifecycle is at least STARTED; a CREATED lifecycle gives
            // false until the start callback fires.
            handler.setEnabled(lifecycle.getState().compareTo(Lifecycle.State.STARTED) >= 0);
            handler.start();
            // Enabled while started, disabled when stopped, detached on destroy
            LifecycleExtKt.subscribe$default(lifecycle, null, () -> enableHandler(handler), null, null, () -> disableHandler(handler), new StopBackReference(handler), 13, null);
        }
        return handler;
    }

    public static PredictiveBackController createHandler$default(BackHandler backHandler, boolean isEnabled, int priority, int mask, Object marker) {
        // Bit 1 of mask defaults isEnabled to true and bit 2 defaults priority to 0; mask 3 yields
        // createHandler(backHandler, true, 0).
        if ((mask & 1) != 0) {
            isEnabled = true;
        }
        if ((mask & 2) != 0) {
            priority = 0;
        }
        return createHandler(backHandler, isEnabled, priority);
    }

    public static BackHandler attachPredictiveBack$default(BackHandler backHandler, Lifecycle lifecycle, int priority, int mask, Object marker) {
        // Bit 1 defaults lifecycle to null, which makes attachPredictiveBack enable and start the
        // handler with no lifecycle tracking.
        if ((mask & 1) != 0) {
            lifecycle = null;
        }
        if ((mask & 2) != 0) {
            priority = 0;
        }
        return attachPredictiveBack(backHandler, lifecycle, priority);
    }

    private static final Unit enableHandler(PredictiveBackController predictiveBackController) {
        predictiveBackController.setEnabled(true);
        return Unit.INSTANCE;
    }

    private static final Unit disableHandler(PredictiveBackController predictiveBackController) {
        predictiveBackController.setEnabled(false);
        return Unit.INSTANCE;
    }
}
