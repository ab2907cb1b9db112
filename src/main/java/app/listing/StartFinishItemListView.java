/*
 * Declares a list view whose entries hold a required id, start text and options factory plus an
 * optional finish text. An implementer exposes observable state through getState, takes a
 * selection index and a list of string ids, and supplies an image through ItemSource.
 * StartFinishItemListState and StartFinishItem are value classes with final fields, compared and
 * hashed by every field.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface StartFinishItemListView extends ItemSource {
  /**
   * Returns a Decompose Value for callers to read or subscribe to; raw typed.
   */
  public Value getState();
  
  public void selectItem(final int index);
  public void setItems(final List<String> orderIds);
  
  /**
   * The items list is kept by reference, so its contents, and this state's equality, follow the
   * caller's list.
   */
  final class StartFinishItemListState {
    private final List<StartFinishItem> items;
    private final boolean enableDrag;
    
    public StartFinishItemListState(final boolean enableDrag, final List<StartFinishItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.enableDrag = enableDrag;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public StartFinishItemListState(final boolean enableDrag, final List<StartFinishItem> items, final int mask, final DefaultConstructorMarker marker) {
      // Example: mask 3 gives enableDrag false with an empty list whatever arguments are passed;
      // mask 0 changes nothing.
      this((mask & 1) != 0 ? false : enableDrag, (mask & 2) != 0 ? CollectionsKt.<StartFinishItem>emptyList() : items);
    }
    
    public boolean isEnableDrag() {
      return this.enableDrag;
    }
    
    public List<StartFinishItem> getItems() {
      return this.items;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof StartFinishItemListState)) {
        return false;
      }
      final StartFinishItemListState o = (StartFinishItemListState) other;
      if ((this.enableDrag) != o.enableDrag) {
        return false;
      }
      // Pairwise, order-sensitive list comparison through each StartFinishItem.equals.
      if (!Intrinsics.areEqual(this.items, o.items)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      int enableDrag_hash = 1231;
      if (!(this.enableDrag)) {
        enableDrag_hash = 1237;
      }
      int items_hash = this.items.hashCode();
      // Example: enableDrag false with an empty list, whose List hash is 1, gives 1237 * 31 + 1 =
      // 38348.
      return (enableDrag_hash * 31 + items_hash);
    }
    
    @Override
    public String toString() {
      return "State(enableDrag=" + this.enableDrag + ", items=" + this.items + ")";
    }
  }
  
  /**
   * finish is the only field allowed to be null; the constructor checks the other three.
   */
  final class StartFinishItem {
    private final String finish;
    private final String itemId;
    private final String start;
    private final Function0 optionsFactory;
    
    public StartFinishItem(final String id, final String start, final String finish, final Function0 optionsFactory) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(optionsFactory, "optionsFactory");
      this.itemId = id;
      this.start = start;
      this.finish = finish;
      this.optionsFactory = optionsFactory;
    }
    
    public String getFinish() {
      return this.finish;
    }
    
    public String getItemId() {
      return this.itemId;
    }
    
    public Function0 getOptionsFactory() {
      return this.optionsFactory;
    }
    
    public String getStart() {
      return this.start;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof StartFinishItem)) {
        return false;
      }
      final StartFinishItem o = (StartFinishItem) other;
      // areEqual treats two null finish values as equal, so two items both lacking finish match
      // when their other fields do.
      if (!Intrinsics.areEqual(this.itemId, o.itemId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.start, o.start)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.finish, o.finish)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.optionsFactory, o.optionsFactory)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      final int itemId_hash = this.itemId.hashCode();
      final int start_string = this.start.hashCode();
      final String finish = this.finish;
      // A null finish contributes 0 to the hash.
      int finish_hash = 0;
      if (finish != null) {
        finish_hash = finish.hashCode();
      }
      final int optionsFactory_hash = this.optionsFactory.hashCode();
      // Example of the fold: hashes a, b, 0, d for id, start, null finish and factory give ((a *
      // 31 + b) * 31 + 0) * 31 + d.
      return ((((itemId_hash * 31 + start_string) * 31 + finish_hash) * 31 + optionsFactory_hash));
    }
    
    @Override
    public String toString() {
      // Prints a null finish as the text null.
      return "Item(id=" + this.itemId + ", start=" + this.start + ", finish=" + this.finish + ", optionsFactory=" + this.optionsFactory + ")";
    }
  }
}
