/*
 * Closes the dialog slot when invoked with no arguments. The receiver is cast to a SlotNavigator,
 * which then navigates with a transformer returning null, so no child remains. The completion
 * callback it passes ignores its arguments.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

import com.arkivanov.decompose.router.slot.SlotNavigator;
import com.arkivanov.decompose.router.slot.SlotNavigatorExtKt;

final class LanguageDismiss extends AdaptedFunctionReference implements Function0 {
    /**
     * The receiver must be a SlotNavigator, because dismissSlot casts it without a check.
     */
    LanguageDismiss(Object receiver) { super(0, receiver, SlotNavigatorExtKt.class, "dismiss", "dismiss(Lcom/arkivanov/decompose/router/slot/SlotNavigator;Lkotlin/jvm/functions/Function1;)V", 1); }
    public final void dismissSlot() {
        ((SlotNavigator) receiver).navigate(LanguageDismissNull.INSTANCE, new LanguageDismissCallback());
    }
    @Override
    public Object invoke() {
        dismissSlot();
        return Unit.INSTANCE;
    }
}
