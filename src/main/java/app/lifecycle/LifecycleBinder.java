/*
 * Ties objects to an Essenty lifecycle. One bind subscribes an observer to a Value for the span a
 * BindMode picks; the other wires a Startable's start and stop to a matching pair of lifecycle
 * callbacks and returns the same Startable. Both rely on the BindMode names: the first maps a mode
 * to ObserveLifecycleMode by name, the second switches on it.
 */
package app.lifecycle;

import com.arkivanov.decompose.value.ObserveLifecycleMode;
import com.arkivanov.decompose.value.Value;
import com.arkivanov.decompose.value.ValueExtKt;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleBinder {
    /**
     * Shared do-nothing callback filling every lifecycle slot a mode leaves unused; it returns
     * Unit as Function0 requires.
     */
    private static final Function0<Unit> NOOP = () -> Unit.INSTANCE;

    /**
     * Observes the value while the lifecycle is in the mode's span (START_STOP when mode is null):
     * the observer gets the current value on each entry and every change until the span ends.
     */
    public static final void bind(Value value, Lifecycle lifecycle, BindMode mode, Function1 observer) {
        // valueOf looks up the ObserveLifecycleMode with the same name, so a BindMode constant
        // without a same-named counterpart would throw IllegalArgumentException.
        ValueExtKt.subscribe(value, lifecycle, ObserveLifecycleMode.valueOf((mode == null ? BindMode.START_STOP : mode).name()), observer);
    }

    public static final Startable bind(Startable target, Lifecycle lifecycle, BindMode mode) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // A null mode is rejected here, unlike the Value overload, which treats null as
        // START_STOP.
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The callbacks not used by a mode do nothing.
        switch (mode) {
            case CREATE_DESTROY: {
                // Each local class is a function reference bound to target as receiver; invoke
                // runs the start or stop call and returns Unit.
                class StartOnCreate extends FunctionReferenceImpl implements Function0 {
                    StartOnCreate(Object object) {
                        super(0, object, Startable.class, "start", "start()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).start();
                    }
                }
                class StopOnDestroy extends FunctionReferenceImpl implements Function0 {
                    StopOnDestroy(Object object) {
                        super(0, object, Startable.class, "stop", "stop()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).stop();
                    }
                }
                // The six subscribe slots are create, start, resume, pause, stop and destroy in
                // that order, so here start runs on create and stop on destroy.
                LifecycleExtKt.subscribe(lifecycle, new StartOnCreate(target), NOOP, NOOP, NOOP, NOOP, new StopOnDestroy(target));
                break;
            }
            case START_STOP: {
                class StartOnStart extends FunctionReferenceImpl implements Function0 {
                    StartOnStart(Object object) {
                        super(0, object, Startable.class, "start", "start()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).start();
                    }
                }
                class StopOnStop extends FunctionReferenceImpl implements Function0 {
                    StopOnStop(Object object) {
                        super(0, object, Startable.class, "stop", "stop()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).stop();
                    }
                }
                // Start sits in the second slot and stop in the fifth, so the target runs while
                // the lifecycle is started and is started and stopped again each time the
                // lifecycle goes back and forth.
                LifecycleExtKt.subscribe(lifecycle, NOOP, new StartOnStart(target), NOOP, NOOP, new StopOnStop(target), NOOP);
                break;
            }
            case RESUME_PAUSE: {
                class StartOnResume extends FunctionReferenceImpl implements Function0 {
                    StartOnResume(Object object) {
                        super(0, object, Startable.class, "start", "start()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).start();
                    }
                }
                class StopOnPause extends FunctionReferenceImpl implements Function0 {
                    StopOnPause(Object object) {
                        super(0, object, Startable.class, "stop", "stop()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).stop();
                    }
                }
                // Start on resume (third slot) and stop on pause (fourth), the narrowest of the
                // three spans.
                LifecycleExtKt.subscribe(lifecycle, NOOP, NOOP, new StartOnResume(target), new StopOnPause(target), NOOP, NOOP);
                break;
            }
            default: {
                // Unreachable for the three constants, since mode is non-null by this point.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Returning the target lets the call be chained after construction.
        return target;
    }
}
