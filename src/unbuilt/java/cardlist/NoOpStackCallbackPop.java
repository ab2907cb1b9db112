package cardlist;

import dg.Unit;

import java.util.List;

import rg.Function2;

import sg.Intrinsics;

/**
 * Completion callback for the stack reset to List; both lists are ignored.
 */
public final class NoOpStackCallbackPop implements Function2 {
    public void ignoreStackPop(List<? extends Object> changedStack, List<? extends Object> originalStack) {
        Intrinsics.h(changedStack, "<unused var>");
        Intrinsics.h(originalStack, "<unused var>");
    }

    public Object invoke(Object p1, Object p2) {
        this.ignoreStackPop((List)p1, (List)p2    );
        return Unit.a;
    }
}
