/*
 * Drives drag-to-reorder for a ReorderableAdapter. While enabled, each onMove step swaps the
 * dragged row with the target row through moveItem and reports the move as done. When the row is
 * dropped, saveItemOrder sends the resulting id order to the adapter's save callback.
 */
package app.reorder2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

final class ItemDragCallbackE extends ItemTouchHelper.SimpleCallback {

    private boolean enabled;
    private final ReorderableAdapter adapter;

    public ItemDragCallbackE(ReorderableAdapter adapter) {
        // 3 allows dragging UP or DOWN, and 0 gives no swipe directions, which is why onSwiped is
        // left empty.
        super(3, 0);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.enabled = true;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean _result;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        if (this.enabled) {
            int sourcePosition = viewHolder.getBindingAdapterPosition();
            int targetPosition = target.getBindingAdapterPosition();
            this.adapter.moveItem(sourcePosition, targetPosition);
            _result = true;
        } else {
            // Returning false while disabled tells ItemTouchHelper no move took place, and the
            // adapter keeps its order.
            _result = false;
        }
        return _result;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 0 is the idle state reached on release, so the id order is sent once per drag and not on
        // each swap.
        if (actionState == 0) {
            this.adapter.saveItemOrder();
        }
    }
}
