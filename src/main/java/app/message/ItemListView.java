/*
 * Describes a dismissible view that exposes a list of entries and lets a caller select one by
 * position. Item is an immutable value holding an id, a header, a description and a URL flag,
 * compared field by field.
 */
package app.message;

import app.dialog6.Dismissible;

import java.util.List;
import java.util.Objects;

public interface ItemListView extends Dismissible {
   /**
    * The list is raw, so its element type is not checked at compile time.
    */
   List getItems();

   void selectItem(int position);

   public static final class Item {
      private final int id;
      private final String header;
      private final String description;
      private final boolean containsUrl;

      public Item(int id, String header, String description, boolean containsUrl) {
         this.id = id;
         this.header = header;
         this.description = description;
         this.containsUrl = containsUrl;
      }

      public final int getId() {
         return this.id;
      }

      public final String getHeader() {
         return this.header;
      }

      public final String getDescription() {
         return this.description;
      }

      public final boolean getContainsUrl() {
         return this.containsUrl;
      }

      @Override
      public String toString() {
         return "Item(id=" + this.id + ", header=" + this.header + ", description=" + this.description + ", containsUrl=" + this.containsUrl + ")";
      }

      @Override
      public int hashCode() {
         // Folds the four fields with the usual 31 multiplier; header and description must be
         // non-null here, because their hashCode is called directly, while equals tolerates nulls
         // through Objects.equals.
         return ((Integer.hashCode(this.id) * 31 + this.header.hashCode()) * 31 + this.description.hashCode()) * 31 + Boolean.hashCode(this.containsUrl);
      }

      @Override
      public boolean equals(Object other) {
         // Two items are equal only when id, header, description and the URL flag all match; the
         // class is final, so the instanceof check admits no subclass.
         if (this == other) {
            return true;
         } else if (!(other instanceof ItemListView.Item)) {
            return false;
         } else {
            ItemListView.Item that = (ItemListView.Item) other;
            if (this.id != that.id) {
               return false;
            } else if (!Objects.equals(this.header, that.header)) {
               return false;
            } else if (!Objects.equals(this.description, that.description)) {
               return false;
            } else {
               return this.containsUrl == that.containsUrl;
            }
         }
      }
   }
}
