package app.observable;

import com.arkivanov.decompose.Cancellation;

import com.arkivanov.decompose.value.Value;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Связывание значения состояния с жизненным циклом.
 */
public abstract class LifecycleBinder {
    private static final Function0<Unit> NOOP = () -> Unit.INSTANCE;


    /**
     * Привязка подписки на наблюдение за состоянием в определённый момент жизненного цикла.
     *
     * @param lifecycle состояния жизненного цикла
     * @param mode      момент времени
     * @param observer  слушатель состояния
     */
    public static /* synthetic */ void bindTo$default(Value screenState, Lifecycle lifecycle, LifecycleMode mode, Function1 observer, int mask, Object marker) {
        // Bit 2 of mask marks mode as omitted; it then defaults to START_STOP.
        if ((mask & 2) != 0) {
            mode = LifecycleMode.START_STOP;
        }
        bindTo(screenState, lifecycle, mode, observer);
    }

    /**
     * Привязка подписки на наблюдение за состоянием в определённый момент жизненного цикла.
     *
     * @param lifecycle состояния жизненного цикла
     * @param mode      момент времени
     * @param observer  слушатель состояния
     */
    public static final void bindTo(@NotNull Value $this$bindTo, @NotNull Lifecycle lifecycle, @NotNull LifecycleMode mode, @NotNull Function1 observer) {
        Intrinsics.checkNotNullParameter($this$bindTo, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Holds the current Cancellation between the paired callbacks; every subscribe overwrites
        // it.
        ObjectRef subscription = new ObjectRef();
        // Only the pair of callbacks for the chosen mode is passed; the others do nothing.
        switch (mode) {
            case CREATE_DESTROY:
                // Подписка при создании, отмена при уничтожении
                LifecycleExtKt.subscribe(lifecycle, () -> subscribeCreate(subscription, $this$bindTo, observer), NOOP, NOOP, NOOP, NOOP, () -> {
                    return cancelCreate(subscription);
                });
                return;
            case START_STOP:
                // Подписка при запуске, отмена при остановке
                LifecycleExtKt.subscribe(lifecycle, NOOP, () -> subscribeStart(subscription, $this$bindTo, observer), NOOP, NOOP, () -> {
                    return cancelStart(subscription);
                }, NOOP);
                return;
            case RESUME_PAUSE:
                // Подписка при возобновлении, отмена при приостановке
                LifecycleExtKt.subscribe(lifecycle, NOOP, NOOP, () -> subscribeResume(subscription, $this$bindTo, observer), () -> {
                    return cancelResume(subscription);
                }, NOOP, NOOP);
                return;
            default:
                // Unreachable for the three constants; hit only by a constant with no branch here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * For a MutableValueImpl, the observer gets the current value during this call, and again on
     * every later subscribe.
     */
    private static final Unit subscribeCreate(ObjectRef $subscription, Value this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    /**
     * Nothing to cancel while no subscribe callback has run yet.
     */
    private static final Unit cancelCreate(ObjectRef $subscription) {
        Cancellation subscription;
        subscription = (Cancellation) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }

    private static final Unit subscribeStart(ObjectRef $subscription, Value this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    private static final Unit cancelStart(ObjectRef $subscription) {
        Cancellation subscription;
        subscription = (Cancellation) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }

    private static final Unit subscribeResume(ObjectRef $subscription, Value this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    private static final Unit cancelResume(ObjectRef $subscription) {
        Cancellation subscription;
        subscription = (Cancellation) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }
}
