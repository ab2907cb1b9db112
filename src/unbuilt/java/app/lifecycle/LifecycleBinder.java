package app.lifecycle;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleBinder {
    /**
     * Subscribes target's start and stop to the pair of lifecycle callbacks picked by mode and
     * returns target for chaining. Each call adds one more subscription, so binding twice makes
     * every start and stop run twice.
     */
    public static final Startable bind(Startable target, Lifecycle lifecycle, BindMode mode) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The trailing mask tells which lifecycle callbacks fall back to their defaults.
        switch (mode) {
            case CREATE_DESTROY: {
                // These are adapters over Startable.start and stop, holding the target as
                // receiver. The same pattern repeats in each branch.
                class StartOnCreate extends FunctionAdapter implements Function0 {
                    StartOnCreate(Object object) {
                        super(0, object, Startable.class, "start", "start()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        // Returns Unit because the callback type expects a value.
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ((Startable)receiver).start();
                    }
                }
                class StopOnDestroy extends FunctionAdapter implements Function0 {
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
                // start runs on create and stop on destroy, so target stays running for the whole
                // created span.
                LifecycleExtKt.subscribe$default(lifecycle, new StartOnCreate(target), null, null, null, null, new StopOnDestroy(target), 30, null);
                break;
            }
            case START_STOP: {
                class StartOnStart extends FunctionAdapter implements Function0 {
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
                class StopOnStop extends FunctionAdapter implements Function0 {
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
                // Mask 45 = 1+4+8+32 defaults create, resume, pause and destroy. start and stop
                // may run repeatedly as the lifecycle moves between started and stopped.
                LifecycleExtKt.subscribe$default(lifecycle, null, new StartOnStart(target), null, null, new StopOnStop(target), null, 45, null);
                break;
            }
            case RESUME_PAUSE: {
                class StartOnResume extends FunctionAdapter implements Function0 {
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
                class StopOnPause extends FunctionAdapter implements Function0 {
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
                // Mask 51 = 1+2+16+32 defaults create, start, stop and destroy. This mode gives
                // the shortest active window, between resume and pause.
                LifecycleExtKt.subscribe$default(lifecycle, null, null, new StartOnResume(target), new StopOnPause(target), null, null, 51, null);
                break;
            }
            // This is reached only if BindMode gains a constant without a matching branch here.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return target;
    }
}
