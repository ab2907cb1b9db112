/*
 * Shows a flat list of FavoriteItem rows in IconTextHolder views and reports presses by position.
 * Unlike FeedAdapter, it resolves nothing itself: onPress and onPressLong receive the row position
 * boxed as an Integer, so their owner must map it back to an item. A single view type is used, and
 * diffing follows the same equality and unique-id scheme as FeedAdapter.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.launcher.HomeScreen.FavoriteItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import viewholders.IconTextHolder;

public final class PressableListAdapter extends ListAdapter<FavoriteItem, IconTextHolder> {

    private static final Companion companion = new Companion(null);

    /**
     * These callbacks get positions, not items, so a list changed between bind and press shifts
     * what a position refers to.
     */
    private final Function1 onPress;
    private final Function1 onPressLong;
    /**
     * Items match only when equal; their contents are then compared by getUniqueId.
     */
    private static final DiffUtil.ItemCallback<FavoriteItem> diffCallback = new DiffUtil.ItemCallback<FavoriteItem>() {
        @Override
        public boolean areItemsTheSame(FavoriteItem oldItem, FavoriteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(FavoriteItem oldItem, FavoriteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getUniqueId(), newItem.getUniqueId());
        }
    };

    public PressableListAdapter(Function1 onPress, Function1 onPressLong) {
        super(diffCallback);

        // Both callbacks must be non-null, or construction throws.
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onPressLong, "onPressLong");

        this.onPress = onPress;
        this.onPressLong = onPressLong;
    }

    /**
     * These static helpers let the anonymous Function1 objects below reach the private fields.
     * Each returns Unit regardless of the callback's result.
     */
    private static final Unit dispatchPress$lambda$0(PressableListAdapter pressableListAdapter, int position) {
        pressableListAdapter.onPress.invoke(position);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchPressLong$lambda$1(PressableListAdapter pressableListAdapter, int position) {
        pressableListAdapter.onPressLong.invoke(position);
        return Unit.INSTANCE;
    }

    @Override
    public void onBindViewHolder(IconTextHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteItem uiState = (FavoriteItem)this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(uiState, "getItem(...)");
        holder.bind(uiState);
    }

    /**
     * viewType is ignored because every row uses the same holder. Each anonymous function casts
     * its argument to Integer, so a non-Integer argument throws ClassCastException.
     */
    @Override
    public IconTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return IconTextHolder.Factory.create(parent, new Function1() {
           public Object invoke(Object arg0) {
               return dispatchPress$lambda$0(PressableListAdapter.this, (Integer)arg0);
           }
        }, new Function1() {
           public Object invoke(Object arg0) {
               return dispatchPressLong$lambda$1(PressableListAdapter.this, (Integer)arg0);
           }
        });
    }

    private static final class Companion {
        private Companion(){}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
