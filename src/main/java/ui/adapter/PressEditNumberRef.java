/*
 * FeedAdapter gives this to EditableRowHolder as its second callback for remote items. A position
 * is unboxed and handed to pressEditNumber, which has no result, so invoke supplies Unit itself. A
 * receiver that is not a FeedAdapter fails the cast.
 */
package ui.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PressEditNumberRef extends PositionReference implements Function1<Integer, Unit> {
    PressEditNumberRef(Object obj) {
        super(1, obj, FeedAdapter.class, "pressEditNumber", "pressEditNumber(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        FeedAdapter.pressEditNumber$lambda$6$lambda$5((FeedAdapter) this.receiver, position);
    }
}
