/*
 * Shows route items in a RecyclerView and reports presses as route ids. DiffUtil treats two items
 * as the same row when their route ids match, and redraws a row only when the items are not equal.
 * Each view holder created here reports its adapter position when pressed; that position is turned
 * into the current item's route id and passed to the onPress callback.
 */
package app.elvivel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.route3.RouteContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentAdapter extends ListAdapter {
    private static final Companion Companion = new Companion(null);
    /**
     * Identity is the route id and change detection uses equals, so an item whose fields change
     * but whose id stays the same is updated in place rather than removed and reinserted.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object item, Object item2) {
            return sameContents((RouteContract.Item) item, (RouteContract.Item) item2);
        }

        @Override
        public boolean areItemsTheSame(Object item, Object item2) {
            return sameItems((RouteContract.Item) item, (RouteContract.Item) item2);
        }

        public boolean sameContents(RouteContract.Item item, RouteContract.Item item2) {
            Intrinsics.checkNotNullParameter(item, "oldItem");
            Intrinsics.checkNotNullParameter(item2, "newItem");
            return Intrinsics.areEqual(item, item2);
        }

        public boolean sameItems(RouteContract.Item item, RouteContract.Item item2) {
            Intrinsics.checkNotNullParameter(item, "oldItem");
            Intrinsics.checkNotNullParameter(item2, "newItem");
            return item.getRouteId() == item2.getRouteId();
        }
    };
    /**
     * Receives the route id of the pressed item, not its position.
     */
    private final Function1 onPress;

    public ComponentAdapter(Function1 actionHandler) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(actionHandler, "onPress");
        this.onPress = actionHandler;
    }

    public static Unit onItemPressed(ComponentAdapter componentAdapter, int position) {
        return onBindViewHolder$lambda$0(componentAdapter, position);
    }

    /**
     * Looks up the item at press time, so the id reflects the list as currently submitted, not as
     * it was when the row was created.
     */
    private static final Unit onBindViewHolder$lambda$0(ComponentAdapter componentAdapter, int position) {
        componentAdapter.onPress.invoke(((RouteContract.Item) componentAdapter.getItem(position)).getRouteId());
        return Unit.INSTANCE;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((RouteContract.Item) item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // One click handler is installed per holder when the holder is created; rebinding reuses
        // it, so bindItem only has to update the contents.
        return ItemViewHolder.Companion.create(parent, position -> onItemPressed(this, (Integer) position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
