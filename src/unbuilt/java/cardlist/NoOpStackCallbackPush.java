package cardlist;

import dg.Unit;

import java.util.List;

import rg.Function2;

import sg.Intrinsics;

/**
 * Completion callback for the stack replacement; both lists are deliberately ignored.
 */
public final class NoOpStackCallbackPush implements Function2 {
    public void ignoreStackPush(List<? extends Object> changedStack, List<? extends Object> originalStack) {
        Intrinsics.h(changedStack, "<unused var>");
        Intrinsics.h(originalStack, "<unused var>");
    }

    public Object invoke(Object p1, Object p2) {
        this.ignoreStackPush((List)p1, (List)p2);
        return Unit.a;
    }
}
