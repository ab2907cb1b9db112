package app.observable;

import app.util.Subscription;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import internal.ObjectRef;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Связывание значения состояния с жизненным циклом.
 */
public abstract class LifecycleBinder {

    /**
     * Привязка подписки на наблюдение за состоянием в определённый момент жизненного цикла.
     *
     * @param lifecycle состояния жизненного цикла
     * @param mode      момент времени
     * @param observer  слушатель состояния
     */
    public static /* synthetic */ void bindTo$default(ScreenState screenState, Lifecycle lifecycle, LifecycleMode mode, Function1 observer, int mask, Object marker) {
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
    public static final void bindTo(@NotNull ScreenState $this$bindTo, @NotNull Lifecycle lifecycle, @NotNull LifecycleMode mode, @NotNull Function1 observer) {
        Intrinsics.checkNotNullParameter($this$bindTo, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Holds the current Subscription between the paired callbacks; every subscribe overwrites
        // it.
        ObjectRef subscription = new ObjectRef();
        // Only the pair of callbacks for the chosen mode is passed; the others stay null.
        switch (mode) {
            case CREATE_DESTROY:
                // Подписка при создании, отмена при уничтожении
                LifecycleExtKt.subscribe$default(lifecycle, () -> subscribeCreate(subscription, $this$bindTo, observer), null, null, null, null, () -> {
                    return cancelCreate(subscription);
                }, 30, null);
                return;
            case START_STOP:
                // Подписка при запуске, отмена при остановке
                LifecycleExtKt.subscribe$default(lifecycle, null, () -> subscribeStart(subscription, $this$bindTo, observer), null, null, () -> {
                    return cancelStart(subscription);
                }, null, 45, null);
                return;
            case RESUME_PAUSE:
                // Подписка при возобновлении, отмена при приостановке
                LifecycleExtKt.subscribe$default(lifecycle, null, null, () -> subscribeResume(subscription, $this$bindTo, observer), () -> {
                    return cancelResume(subscription);
                }, null, null, 51, null);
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
    private static final Unit subscribeCreate(ObjectRef $subscription, ScreenState this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    /**
     * Nothing to cancel while no subscribe callback has run yet.
     */
    private static final Unit cancelCreate(ObjectRef $subscription) {
        Subscription subscription;
        subscription = (Subscription) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }

    private static final Unit subscribeStart(ObjectRef $subscription, ScreenState this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    private static final Unit cancelStart(ObjectRef $subscription) {
        Subscription subscription;
        subscription = (Subscription) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }

    private static final Unit subscribeResume(ObjectRef $subscription, ScreenState this_bindTo, Function1 $observer) {
        $subscription.element = this_bindTo.subscribe($observer);
        return Unit.INSTANCE;
    }

    private static final Unit cancelResume(ObjectRef $subscription) {
        Subscription subscription;
        subscription = (Subscription) $subscription.element;
        if (subscription != null) subscription.cancel();
        return Unit.INSTANCE;
    }
}
