/*
 * Zero-argument function given to the filter screen so the screen can close itself. invoke pops
 * the top entry of the StackNavigation held as receiver, using DropRootFunction, which keeps the
 * last remaining entry.
 */
package nearby;

import com.arkivanov.decompose.router.stack.StackNavigation;
import com.arkivanov.decompose.router.stack.StackNavigatorExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class StackPopper extends AdaptedFunctionReference implements Function0 {
    /**
     * The receiver must be a StackNavigation, because popStack casts it to one.
     */
    StackPopper(Object navigation) {
        super(0, navigation, StackNavigatorExtKt.class, "pop", "pop(Lcom/arkivanov/decompose/router/stack/StackNavigator;Lkotlin/jvm/functions/Function1;)V", 1);
    }

    public final void popStack() {
        ((StackNavigation) this.receiver).navigate(DropRootFunction.INSTANCE, new NoOpStackCallback());
    }

    @Override
    public Object invoke() {
        this.popStack();
        return Unit.INSTANCE;
    }
}
