package cardlist;

import dg.Unit;

import java.util.List;

import rg.Function2;

import sg.Intrinsics;

/**
 * Completion callback that deliberately ignores both the new and old stacks.
 */
public final class NoOpStackCallback implements Function2 {
    public void ignoreStackChange(List<? extends Object> changedStack, List<? extends Object> originalStack) {
        Intrinsics.h(changedStack, "<unused var>");
        Intrinsics.h(originalStack, "<unused var>");
    }

    public Object invoke(Object p1, Object p2) {
        this.ignoreStackChange((List)p1, (List)p2);
        return Unit.a;
    }
}
