package app.reorder;

import com.arkivanov.decompose.value.Value;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interface for reorderable list.
 *
 * This interface defines:
 * - getState(): state of the list items and drag state
 * - Callback when items are moved
 */
public interface ReorderableList {

    /**
     * Emits the current items and whether dragging is allowed.
     */
    Value getState();

    /**
     * Called when an item is moved to a new position.
     *
     * @param fromPosition Original position
     * @param toPosition Target position
     */
    void onItemMoved(int fromPosition, int toPosition);

    /**
     * State of the reorderable list.
     *
     * @property items          List of items to reorder
     * @property enableDrag     Whether drag is allowed
     */
    final class ReorderState {
        /**
         * Items and the drag flag are compared by value.
         */
        private final List items;
        private final boolean   enableDrag;

        public ReorderState(List items, boolean enableDrag) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items       = items;
            this.enableDrag  = enableDrag;
        }

        /**
         * Mask bit 1 replaces items with the value of CollectionsKt.emptyList(), and bit 2 forces enableDrag to
         * false; the marker is ignored. For example, mask 3 ignores both given arguments.
         */
        public ReorderState(List items, boolean enableDrag, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : enableDrag);
        }

        public final List getItems() {
            return items;
        }

        public final boolean getEnableDrag() {
            return enableDrag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReorderState)) return false;
            ReorderState o = (ReorderState) other;
            if (!Intrinsics.areEqual(this.items, o.items)) return false;
            if (this.enableDrag != o.enableDrag) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: the hash comes from the items' hash and the drag flag.
            return items.hashCode() * 31 + Boolean.hashCode(enableDrag);
        }

        @Override
        public String toString() {
            return "State(items=" + items + ", enableDrag=" + enableDrag + ")";
        }

    }
}
