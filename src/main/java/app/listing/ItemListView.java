/*
 * Declares a list view whose entries pair a required id and header with an optional image, summary
 * and options factory. An implementer exposes observable state through getState, takes a selection
 * index and a list of string ids, and supplies an image through ItemSource. ItemListState pairs a
 * drag flag with the HeaderItem list; both are value classes with final fields, compared and
 * hashed by every field.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import dev.icerock.moko.resources.ImageResource;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.arkivanov.decompose.value.Value;

public interface ItemListView extends ItemSource {
  /**
   * Returns a Decompose Value that callers read or subscribe to; its element type is unstated.
   */
  public Value getState();
  
  public void selectItem(final int index);
  public void setItems(final List<String> orderIds);
  
  /**
   * The items list is stored by reference, not copied, so a caller mutating it afterwards changes
   * what this state reports.
   */
  final class ItemListState {
    private final List<HeaderItem> items;
    private final boolean enableDrag;
    
    public ItemListState(final boolean enableDrag, final List<HeaderItem> items) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.enableDrag = enableDrag;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public ItemListState(final boolean enableDrag, final List<HeaderItem> items, final int mask, final DefaultConstructorMarker marker) {
      // Example: mask 1 forces enableDrag to false and keeps items; mask 0 behaves like the
      // two-argument constructor.
      this((mask & 1) != 0 ? false : enableDrag, (mask & 2) != 0 ? CollectionsKt.<HeaderItem>emptyList() : items);
    }
    
    public boolean isEnableDrag() {
      return this.enableDrag;
    }
    
    public List<HeaderItem> getItems() {
      return this.items;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ItemListState)) {
        return false;
      }
      final ItemListState o = (ItemListState) other;
      if ((this.enableDrag) != o.enableDrag) {
        return false;
      }
      // List equality is ordered and element-wise, so two states holding the same headers in
      // different order are unequal.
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
   * Only id and header are checked for null; image, summary and optionsFactory may each be null.
   */
  final class HeaderItem {
    private final String header;
    private final String itemId;
    private final ImageResource image;
    private final String summary;
    private final Function0 optionsFactory;
    
    /**
     * Parameter order here sets the order that equals, hashCode and toString follow.
     */
    public HeaderItem(final String id, final ImageResource image, final String header, final String summary, final Function0 optionsFactory) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(header, "header");
      this.itemId = id;
      this.image = image;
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
    
    public ImageResource getImage() {
      return this.image;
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
      if (!(other instanceof HeaderItem)) {
        return false;
      }
      final HeaderItem o = (HeaderItem) other;
      // areEqual is null-safe, which matters here because three of the five compared fields may be
      // null.
      if (!Intrinsics.areEqual(this.itemId, o.itemId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.image, o.image)) {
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
      // image, summary and optionsFactory hash to 0 when null, keeping hashCode consistent with
      // equals.
      final ImageResource image = this.image;
      int image_hash = 0;
      if (image != null) {
        image_hash = image.hashCode();
      }
      final int header_string = this.header.hashCode();
      final String summary = this.summary;
      int summary_hash = 0;
      if (summary != null) {
        summary_hash = summary.hashCode();
      }
      final Function0 optionsFactory = this.optionsFactory;
      int optionsFactory_hash = 0;
      if (optionsFactory != null) {
        optionsFactory_hash = optionsFactory.hashCode();
      }
      // Five field hashes folded with multiplier 31 in constructor order; an item with null image,
      // summary and factory mixes in three zeros.
      return (((((itemId_hash * 31 + image_hash) * 31 + header_string) * 31 + summary_hash) * 31 + optionsFactory_hash));
    }
    
    @Override
    public String toString() {
      return "Item(id=" + this.itemId + ", image=" + this.image + ", header=" + this.header + ", summary=" + this.summary + ", optionsFactory=" + this.optionsFactory + ")";
    }
  }
}
