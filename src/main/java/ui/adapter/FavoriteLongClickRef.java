/*
 * Long-press counterpart of FavoriteClickRef, given to NestedListHolder. The position is an index
 * into the first favorites section's items; it is unboxed and passed to processFavoriteLongClick
 * on the FeedAdapter receiver, and Unit is returned afterwards.
 */
package ui.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class FavoriteLongClickRef extends PositionReference implements Function1<Integer, Unit> {
    FavoriteLongClickRef(Object obj) {
        super(1, obj, FeedAdapter.class, "processFavoriteLongClick", "processFavoriteLongClick(I)Lkotlin/Unit;", 8);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        FeedAdapter.processFavoriteLongClick$lambda$3((FeedAdapter) this.receiver, position);
    }
}
