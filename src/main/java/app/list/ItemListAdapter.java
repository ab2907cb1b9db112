/*
 * Feeds PagedListComponent.Item rows into ItemHolder views through a ListAdapter that diffs each
 * submitted list. Holders come from ItemHolder's shared factory and are bound by position, and the
 * diff treats rows with equal titles as the same row. Items are cast to PagedListComponent.Item,
 * so every submitted list must contain only that type.
 */
package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.paged.PagedListComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter extends ListAdapter {

    public ItemListAdapter() {
        super(DIFF_CALLBACK);
    }

    public void onBindItem(ItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((PagedListComponent.Item) item);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ItemHolder.factory.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        onBindItem((ItemHolder) holder, position);
    }

    private static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final Sentinel sentinel = new Sentinel(null);

    // Items are the same when their titles match; contents are the same when the items are equal.
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return d((PagedListComponent.Item) oldItem, (PagedListComponent.Item) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return e((PagedListComponent.Item) oldItem, (PagedListComponent.Item) newItem);
        }

        // Relies on Item's equals, so any field it compares can trigger a rebind of the row.
        public boolean d(PagedListComponent.Item oldItem, PagedListComponent.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Two rows sharing a title count as one row. If a row keeps its title but its value
        // changes, DiffUtil sees the same row with different contents and rebinds it in place
        // instead of removing and inserting it.
        public boolean e(PagedListComponent.Item oldItem, PagedListComponent.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    };
}
