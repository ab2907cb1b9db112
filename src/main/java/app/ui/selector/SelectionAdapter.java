/*
 * List adapter that shows TransfersView items as rows built by SelectionViewHolder and diffs each
 * submitted list. Two items count as the same entry when their ids match, and as unchanged only
 * when the whole items are equal. A changed item that keeps its id is therefore rebound in place.
 * The onSelect function given at construction goes to every holder and receives the tapped item's
 * id.
 */
package app.ui.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.transfers.ui.TransfersView;
import app.ui.binding4.ScrollTextBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SelectionAdapter extends ListAdapter {
    private static final Marker placeholder = new Marker(null);
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {

        // Identity rule used by areItemsTheSame: equal ids, compared with null-tolerant equals,
        // mark the same entry even if other fields changed.
        public boolean sameContent(TransfersView.Item oldItem, TransfersView.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        // Content rule used by areContentsTheSame: relies on the item's equals, and a false result
        // triggers a rebind.
        public boolean sameItem(TransfersView.Item oldItem, TransfersView.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return sameContent((TransfersView.Item) obj, (TransfersView.Item) obj2);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return sameItem((TransfersView.Item) obj, (TransfersView.Item) obj2);
        }
    };
    private final Function1 onSelect;

    public SelectionAdapter(Function1 onSelect) {
        // Handing the callback to ListAdapter lets submitList work out the diff before the new
        // list is applied.
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.onSelect = onSelect;
    }

    public void bindItem(SelectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object objA = getItem(position);
        Intrinsics.checkNotNullExpressionValue(objA, "getItem(...)");
        holder.bind((TransfersView.Item) objA);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        ScrollTextBinding scrollTextBindingInflate = ScrollTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(scrollTextBindingInflate, "inflate(...)");
        return new SelectionViewHolder(scrollTextBindingInflate, this.onSelect);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectionViewHolder) holder, position);
    }

    private static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
