package app.content;

import com.arkivanov.decompose.router.stack.StackNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

import com.arkivanov.decompose.router.stack.StackNavigatorExtKt;

/**
 * Zero-argument close action given to the notification screen and bound to the component's
 * StackNavigation. It pops the top entry through PopRootStackFunctionForChild, which keeps at
 * least one entry, and uses StackSizeObserverForChild as the completion callback.
 */
final class PopStackFunctionForChild extends AdaptedFunctionReference implements Function0 {
    PopStackFunctionForChild(Object obj) {
        super(0, obj, StackNavigatorExtKt.class, "pop", "pop(Lcom/arkivanov/decompose/router/stack/StackNavigator;Lkotlin/jvm/functions/Function1;)V", 1);
    }

    public final void popStack() {
        ((StackNavigation) this.receiver).navigate(PopRootStackFunctionForChild.instance, new StackSizeObserverForChild());
    }

    @Override
    public Object invoke() {
        popStack();
        return Unit.INSTANCE;
    }
}
