package app.feature.place;

import collections.ListOps;

import functions.ActionHandler;

import java.util.Collection;
import java.util.List;

import runtime.Intrinsics;

/**
 * Navigation step that pushes the given config onto the stack.
 */
public final class RemoveFromStack implements ActionHandler {
    final Object config;

    public RemoveFromStack(Object config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object obj) {
        return removeFromStack((List) obj);
    }

    public final List removeFromStack(List stack) {
        Intrinsics.h(stack, "stack");
        // Pushes the config unless it is already on top
        if (!Intrinsics.areEqual(ListOps.last(stack), this.config)) {
            return ListOps.plus((Collection) stack, this.config);
        }
        return stack;
    }
}
