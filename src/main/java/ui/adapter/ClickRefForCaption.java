/*
 * Lets ArrowTextHolder, which FeedAdapter creates for recent-item rows, report a row position. The
 * boxed invoke unboxes and delegates to the int form, which casts the receiver to FeedAdapter,
 * runs processClick and always returns Unit.
 */
package ui.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class ClickRefForCaption extends PositionReference implements Function1<Integer, Unit> {
    ClickRefForCaption(Object obj) {
        super(1, obj, FeedAdapter.class, "processClick", "processClick(I)Lkotlin/Unit;", 8);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        FeedAdapter.processClick$lambda$0((FeedAdapter) this.receiver, position);
    }
}
