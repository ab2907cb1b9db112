/*
 * Shows one page's route rows in a RecyclerView. Submitted lists of RouteItem are diffed by
 * DIFF_CALLBACK, and each row is created and bound by ItemViewHolder. A tap on a row arrives as an
 * adapter position and is turned into that item's route id before it reaches the onPress callback
 * given to the constructor.
 */
package app.pages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.routes.RouteListContract.RouteItem;

public final class ItemAdapter extends ListAdapter {
    private static final Companion companion = new Companion(null);
    /**
     * Two items count as the same row when their route ids match, and as unchanged only when they
     * are equal as a whole, so an edited item that keeps its id is redrawn in place rather than
     * removed and inserted.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsSame((RouteItem) oldItem, (RouteItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsSame((RouteItem) oldItem, (RouteItem) newItem);
        }

        public boolean areContentsSame(RouteItem oldItem, RouteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areItemsSame(RouteItem oldItem, RouteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getRouteId() == newItem.getRouteId();
        }
    };
    private final Function1 onPress;

    public ItemAdapter(Function1 onPress) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        this.onPress = onPress;
    }

    /**
     * Runs on a row tap: the position reported by the holder is looked up in the current list, so
     * a tap at position 2 of a list whose third item has route id 17 calls onPress with 17.
     */
    private static final Unit DIFF_CALLBACK$lambda$1(ItemAdapter $this_with, int index) {
        $this_with.onPress.invoke(Integer.valueOf(((RouteItem) $this_with.getItem(index)).getRouteId()));
        return Unit.INSTANCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left as they are.
        ItemViewHolder tmp_it = holder instanceof ItemViewHolder ? (ItemViewHolder) holder : null;
        if (tmp_it != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            tmp_it.bind((RouteItem) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ItemViewHolder.companion.create(parent, index -> DIFF_CALLBACK$lambda$1(this, (Integer) index));
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
