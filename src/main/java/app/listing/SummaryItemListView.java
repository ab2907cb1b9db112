/*
 * Declares a list view whose entries hold an id, header, summary and options factory, all
 * required. An implementer exposes observable state through getState, takes a selection index and
 * a list of string ids, and supplies an image through ItemSource. SummaryItemListState and
 * SummaryItem are value classes with final fields, compared and hashed by every field.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface SummaryItemListView extends ItemSource {
  /**
   * Returns a Decompose Value callers can read or subscribe to; the raw type names no element.
   */
  public Value getState();
  
  public void selectItem(final int index);
  public void setItems(final List<String> orderIds);
  
  /**
   * Holds the caller's list itself, not a copy, so later changes to it alter what getItems and
   * equals see.
   */
  final class SummaryItemListState {
    private final List<SummaryItem> items;
    private final boolean enableDrag;
    
    public SummaryItemListState(final boolean enableDrag, final List<SummaryItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.enableDrag = enableDrag;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public SummaryItemListState(final boolean enableDrag, final List<SummaryItem> items, final int mask, final DefaultConstructorMarker marker) {
      // Example: mask 2 keeps enableDrag as passed and substitutes an empty list; mask 1 forces
      // the flag to false.
      this((mask & 1) != 0 ? false : enableDrag, (mask & 2) != 0 ? CollectionsKt.<SummaryItem>emptyList() : items);
    }
    
    public boolean isEnableDrag() {
      return this.enableDrag;
    }
    
    public List<SummaryItem> getItems() {
      return this.items;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SummaryItemListState)) {
        return false;
      }
      final SummaryItemListState o = (SummaryItemListState) other;
      if ((this.enableDrag) != o.enableDrag) {
        return false;
      }
      // Order matters: List.equals compares SummaryItem entries pairwise by position.
      if (!Intrinsics.areEqual(this.items, o.items)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      // Starts from Boolean.hashCode of the flag, 1231 for true or 1237 for false.
      int enableDrag_hash = 1231;
      if (!(this.enableDrag)) {
        enableDrag_hash = 1237;
      }
      int items_hash = this.items.hashCode();
      // Example: enableDrag true with an empty list, whose List hash is 1, gives 1231 * 31 + 1 =
      // 38162.
      return (enableDrag_hash * 31 + items_hash);
    }
    
    @Override
    public String toString() {
      return "State(enableDrag=" + this.enableDrag + ", items=" + this.items + ")";
    }
  }
  
  /**
   * Every field is required, so hashCode below needs no null guards.
   */
  final class SummaryItem {
    private final String header;
    private final String itemId;
    private final String summary;
    private final Function0 optionsFactory;
    
    public SummaryItem(final String id, final String header, final String summary, final Function0 optionsFactory) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(header, "header");
      Intrinsics.checkNotNullParameter(summary, "summary");
      Intrinsics.checkNotNullParameter(optionsFactory, "optionsFactory");
      this.itemId = id;
      this.header = header;
      this.summary = summary;
      this.optionsFactory = optionsFactory;
    }
    
    public String getHeader() {
      return this.header;
    }
    
    public String getItemId() {
      return this.itemId;
    }
    
    public Function0 getOptionsFactory() {
      return this.optionsFactory;
    }
    
    public String getSummary() {
      return this.summary;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SummaryItem)) {
        return false;
      }
      final SummaryItem o = (SummaryItem) other;
      // Items match only when all four fields match, including optionsFactory under that object's
      // own equals.
      if (!Intrinsics.areEqual(this.itemId, o.itemId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.header, o.header)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.summary, o.summary)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.optionsFactory, o.optionsFactory)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      final int itemId_hash = this.itemId.hashCode();
      final int header_string = this.header.hashCode();
      final int summary_hash = this.summary.hashCode();
      final int optionsFactory_hash = this.optionsFactory.hashCode();
      // Example: hashes a, b, c, d for id, header, summary and factory give ((a * 31 + b) * 31 +
      // c) * 31 + d, wrapping on overflow.
      return ((((itemId_hash * 31 + header_string) * 31 + summary_hash) * 31 + optionsFactory_hash));
    }
    
    @Override
    public String toString() {
      return "Item(id=" + this.itemId + ", header=" + this.header + ", summary=" + this.summary + ", optionsFactory=" + this.optionsFactory + ")";
    }
  }
}
