package app.transfers.ui;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentItem;
import app.content.Icon;

import java.util.List;

import com.arkivanov.decompose.value.Value;

public interface TransfersView {
    /**
     * Called with the new query text whenever it changes.
     */
    void onQueryChanged(String query);

    Value getState();

    /**
     * Immutable row of the transfers list. Two items are equal only when id, title, summary and
     * transfers all match.
     */
    final class Item {
        private final String id;

        private final String title;

        private final String summary;

        private final List transfers;

        public Item(String id, String title, String summary, List transfers) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(summary, "summary");
            Intrinsics.checkNotNullParameter(transfers, "transfers");

            this.id = id;
            this.title = title;
            this.summary = summary;
            this.transfers = transfers;
        }

        
        public final String getId() {
            return this.id;
        }

        
        public final String getSummary() {
            return this.summary;
        }

        
        public final String getTitle() {
            return this.title;
        }

        
        public final List getTransfers() {
            return this.transfers;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Item)) {
                return false;
            } else {
                Item item = (Item) other;

                if (!Intrinsics.areEqual(this.id, item.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, item.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.summary, item.summary)) {
                    return false;
                } else {
                    // List equality compares elements in order, so the same transfers in a
                    // different order make the items unequal.
                    return Intrinsics.areEqual(this.transfers, item.transfers);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals, so equal items hash alike; keep both
            // methods in step if a field is added.
            int result = this.id.hashCode();
            result = result * 31 + this.title.hashCode();
            result = result * 31 + this.summary.hashCode();
            int hash = result * 31 + this.transfers.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "Item(id=" + this.id + ", title=" + this.title + ", summary=" + this.summary + ", transfers=" + this.transfers + ")";
        }
    }

    /**
     * Equal states are those with element-wise equal item lists, in the same order.
     */
    final class State {
        private final List items;

        public State(List items) {
            Intrinsics.checkNotNullParameter(items, "items");

            this.items = items;
        }

        public final List getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof State)) {
                return false;
            } else {
                State state = (State) other;
                return Intrinsics.areEqual(this.items, state.items);
            }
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

    /**
     * One transfer within an item. Only number may be null; every other reference is checked at
     * construction.
     */
    final class Transfer {
        private final int id;

        private final Icon icon;

        private final ContentItem.Route number;

        private final String top;

        private final String bottom;

        /**
         * The id field has no getter, but it still takes part in equals and hashCode.
         */
        public Transfer(int id, Icon icon, ContentItem.Route number, String top, String bottom) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(top, "top");
            Intrinsics.checkNotNullParameter(bottom, "bottom");

            this.id = id;
            this.icon = icon;
            this.number = number;
            this.top = top;
            this.bottom = bottom;
        }

        
        public final String getBottom() {
            return this.bottom;
        }

        
        public final Icon getIcon() {
            return this.icon;
        }

        
        public final ContentItem.Route getNumber() {
            return this.number;
        }

        
        public final String getTop() {
            return this.top;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Transfer)) {
                return false;
            } else {
                Transfer transfer = (Transfer) other;
                if (this.id != transfer.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.icon, transfer.icon)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.number, transfer.number)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.top, transfer.top)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.bottom, transfer.bottom);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.id;
            result = result * 31 + this.icon.hashCode();
            // A null number hashes as 0, which matches equals treating two null numbers as equal.
            int numberHash = this.number == null ? 0 : this.number.hashCode();
            result = (result * 31 + numberHash) * 31 + this.top.hashCode();
            result = result * 31 + this.bottom.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Transfer(id=" + this.id + ", icon=" + this.icon + ", number=" + this.number + ", top=" + this.top + ", bottom=" + this.bottom + ")";
        }
    }
}
