/*
 * Sent to NestedListHolder as its press callback. The position it forwards to
 * FeedAdapter.processFavoriteClick is an index into the favorites section's own item list, not an
 * adapter position, and the result is replaced by Unit.
 */
package ui.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class FavoriteClickRef extends PositionReference implements Function1<Integer, Unit> {
    FavoriteClickRef(Object obj) {
        super(1, obj, FeedAdapter.class, "processFavoriteClick", "processFavoriteClick(I)Lkotlin/Unit;", 8);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        FeedAdapter.processFavoriteClick$lambda$2((FeedAdapter) this.receiver, position);
    }
}
