/*
 * Declares a list view whose entries carry gps and schedule flags, an icon, an optional route and
 * transport, a name and an options factory. An implementer exposes observable state through
 * getState, takes a selection index and a list of string ids, and supplies an image through
 * ItemSource. Both nested classes are value classes with final fields that compare and hash by
 * every field.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.content.ContentItem;
import app.content.Icon;
import com.arkivanov.decompose.value.Value;

public interface GpsItemListView extends ItemSource {
  /**
   * Returns a Decompose Value, which callers can read or subscribe to; this raw signature fixes no
   * element type.
   */
  public Value getState();
  
  public void selectItem(final int index);
  public void setItems(final List<String> orderIds);
  
  /**
   * Keeps the list reference as passed, without copying, so later changes a caller makes to that
   * list show through getItems and equals.
   */
  final class GpsItemListState {
    private final List<GpsItem> items;
    private final boolean enableDrag;
    
    public GpsItemListState(final boolean enableDrag, final List<GpsItem> items) {
      // Rejects a null list at once; an empty one is accepted.
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.enableDrag = enableDrag;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public GpsItemListState(final boolean enableDrag, final List<GpsItem> items, final int mask, final DefaultConstructorMarker marker) {
      // Example: mask 2 keeps enableDrag as passed and swaps items for an empty list; mask 3
      // yields false and an empty list.
      this((mask & 1) != 0 ? false : enableDrag, (mask & 2) != 0 ? CollectionsKt.<GpsItem>emptyList() : items);
    }
    
    public boolean isEnableDrag() {
      return this.enableDrag;
    }
    
    public List<GpsItem> getItems() {
      return this.items;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GpsItemListState)) {
        return false;
      }
      final GpsItemListState o = (GpsItemListState) other;
      // The boolean is the cheap test, so it goes first; the list test then calls GpsItem.equals
      // pairwise in order, so reordered items compare unequal.
      if ((this.enableDrag) != o.enableDrag) {
        return false;
      }
      if (!Intrinsics.areEqual(this.items, o.items)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      // 1231 and 1237 are Boolean.hashCode for true and false, so this matches
      // Boolean.hashCode(enableDrag).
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
   * Entry with final fields: id, icon, name and optionsFactory must be non-null; route and
   * transport may be null.
   */
  final class GpsItem {
    private final boolean gps;
    private final boolean schedule;
    private final Icon icon;
    private final String itemId;
    private final String name;
    private final ContentItem.Route route;
    private final String transport;
    private final Function0 optionsFactory;
    
    /**
     * equals, hashCode and toString walk fields in this parameter order, not the order the fields
     * are declared above.
     */
    public GpsItem(final String id, final boolean gps, final boolean schedule, final Icon icon, final ContentItem.Route route, final String transport, final String name, final Function0 optionsFactory) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(optionsFactory, "optionsFactory");
      this.itemId = id;
      this.gps = gps;
      this.schedule = schedule;
      this.icon = icon;
      this.route = route;
      this.transport = transport;
      this.name = name;
      this.optionsFactory = optionsFactory;
    }
    
    public boolean isGps() {
      return this.gps;
    }
    
    public Icon getIcon() {
      return this.icon;
    }
    
    public String getItemId() {
      return this.itemId;
    }
    
    public String getName() {
      return this.name;
    }
    
    public Function0 getOptionsFactory() {
      return this.optionsFactory;
    }
    
    public ContentItem.Route getRoute() {
      return this.route;
    }
    
    public boolean isSchedule() {
      return this.schedule;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GpsItem)) {
        return false;
      }
      final GpsItem o = (GpsItem) other;
      // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
      // route and transport need no separate check.
      if (!Intrinsics.areEqual(this.itemId, o.itemId)) {
        return false;
      }
      if ((this.gps) != o.gps) {
        return false;
      }
      if ((this.schedule) != o.schedule) {
        return false;
      }
      if (!Intrinsics.areEqual(this.icon, o.icon)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.route, o.route)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.transport, o.transport)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.name, o.name)) {
        return false;
      }
      // Distinct optionsFactory objects make otherwise matching items unequal, unless that
      // object's own equals says they match.
      if (!Intrinsics.areEqual(this.optionsFactory, o.optionsFactory)) {
        return false;
      }
      return true;
    }
    
    public String getTransport() {
      return this.transport;
    }
    
    public int hashCode() {
      final int itemId_hash = this.itemId.hashCode();
      int gps_string = Boolean.hashCode(this.gps);
      int schedule_string = Boolean.hashCode(this.schedule);
      final int icon_hash = this.icon.hashCode();
      final ContentItem.Route route = this.route;
      // A null route or transport counts as 0, so equal items still hash alike.
      int route_hash = 0;
      if (route != null) {
        route_hash = route.hashCode();
      }
      final String transport = this.transport;
      int transport_hash = 0;
      if (transport != null) {
        transport_hash = transport.hashCode();
      }
      final int name_hash = this.name.hashCode();
      final int optionsFactory_hash = this.optionsFactory.hashCode();
      // Folds the eight field hashes with multiplier 31 in constructor order; int overflow just
      // wraps.
      return ((((((((itemId_hash * 31 + gps_string) * 31 + schedule_string) * 31 + icon_hash) * 31 + route_hash) * 31 + transport_hash) * 31 + name_hash) * 31 + optionsFactory_hash));
    }
    
    @Override
    public String toString() {
      return "Item(id=" + this.itemId + ", gps=" + this.gps + ", schedule=" + this.schedule + ", icon=" + this.icon + ", route=" + this.route + ", transport=" + this.transport + ", name=" + this.name + ", optionsFactory=" + this.optionsFactory + ")";
    }
  }
}
