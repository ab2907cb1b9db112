/*
 * Contract for a dismissible dialog that shows a list of items with ids and names, each marked
 * selected or not. The current list is published as a Decompose Value of state, and callers act on
 * it by selecting an item by id or resetting. ListState and ListItem are value classes with
 * field-by-field equals, hashCode and toString.
 */
package app.dialog6;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface ListDialog extends Dismissible {
    /**
     * Wraps the items as a raw List, so the element type is not checked here; equality and hash
     * are delegated to the list.
     */
    public static final class ListState {
        private final List items;

        public ListState(List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }

        /**
         * Returns a new state around the given list without copying it.
         */
        public final ListState copy(List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return new ListState(items);
        }

        public final List getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListState)) {
                return false;
            }
            ListState other = (ListState) o;
            if (!Intrinsics.areEqual(this.items, other.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "State(items=" + this.items + ")";
        }
    }

    public static final class ListItem {
        private final int id;
        private final String name;
        private final boolean selected;

        public ListItem(int id, String name, boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.selected = selected;
        }

        // Bits of mask mark the arguments that keep the item's current value
        public static ListItem copy$default(ListItem item, int id, String name, boolean selected, int mask, Object marker) {
            // For example mask 4 keeps the item's selected flag and takes id and name from the
            // arguments, while mask 7 returns an item equal to this one.
            return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.name : name,
                    (mask & 4) != 0 ? item.selected : selected);
        }

        public final ListItem copy(int id, String name, boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            return new ListItem(id, name, selected);
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean getSelected() {
            return this.selected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListItem)) {
                return false;
            }
            ListItem other = (ListItem) o;
            if (this.id != other.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            return this.selected == other.selected;
        }

        @Override
        public int hashCode() {
            // For example id 1, not selected gives (31 + name hash) * 31 + 1237, since
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return (((this.id * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            return "Item(id=" + this.id + ", name=" + this.name + ", selected=" + this.selected + ")";
        }
    }

    /**
     * Observable holder of the dialog's current state.
     */
    public abstract Value getState();

    public abstract void reset();

    /**
     * Picks an item by its id, not by its position in the list.
     */
    public abstract void select(int id);

}
