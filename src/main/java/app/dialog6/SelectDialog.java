/*
 * Contract for a dismissible single-choice dialog whose entries are text lines each marked
 * selected or not. It extends both Dismissible and SingleChoiceComponent, and unlike the list
 * dialog it selects by position in the item list rather than by id.
 */
package app.dialog6;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface SelectDialog extends Dismissible, dialog.SingleChoiceComponent {
    /**
     * One text line and its selected flag; equality covers both fields, so the same text selected
     * and unselected compares unequal.
     */
    public static final class TextItem {
        private final boolean selected;
        private final String text;

        public TextItem(String text, boolean selected) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.selected = selected;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TextItem)) {
                return false;
            }
            TextItem other = (TextItem) o;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            return this.selected == other.selected;
        }

        @Override
        public int hashCode() {
            // For example any text when selected hashes to text hash * 31 + 1231.
            return (this.text.hashCode() * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            return "Item(text=" + this.text + ", selected=" + this.selected + ")";
        }
    }

    /**
     * Returned as a raw List, so the element type is not enforced here.
     */
    public abstract List getItems();

    /**
     * index is a position in the list returned by getItems.
     */
    public abstract void select(int index);

}
