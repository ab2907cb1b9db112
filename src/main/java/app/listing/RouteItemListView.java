/*
 * Declares a list view whose entries carry an id, gps and schedule flags, a route, an icon, a
 * stop, a name and an options factory, all required. An implementer exposes observable state
 * through getState, takes a selection index and a list of string ids, and supplies an image
 * through ItemSource. RouteItemListState and RouteItem are value classes with final fields,
 * compared and hashed by every field.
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

public interface RouteItemListView extends ItemSource {
  /**
   * Returns a Decompose Value, readable or observable by callers; the raw type names no element.
   */
  public Value getState();
  
  public void selectItem(final int index);
  public void setItems(final List<String> orderIds);
  
  /**
   * Stores the caller's list itself rather than a copy, so equality follows whatever that list
   * holds at call time.
   */
  final class RouteItemListState {
    private final List<RouteItem> items;
    private final boolean enableDrag;
    
    public RouteItemListState(final boolean enableDrag, final List<RouteItem> items) {
      // A null list fails here; empty is fine.
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
      this.enableDrag = enableDrag;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public RouteItemListState(final boolean enableDrag, final List<RouteItem> items, final int mask, final DefaultConstructorMarker marker) {
      // Example: mask 1 forces enableDrag to false and keeps items; mask 2 keeps the flag and uses
      // an empty list.
      this((mask & 1) != 0 ? false : enableDrag, (mask & 2) != 0 ? CollectionsKt.<RouteItem>emptyList() : items);
    }
    
    public boolean isEnableDrag() {
      return this.enableDrag;
    }
    
    public List<RouteItem> getItems() {
      return this.items;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RouteItemListState)) {
        return false;
      }
      final RouteItemListState o = (RouteItemListState) other;
      if ((this.enableDrag) != o.enableDrag) {
        return false;
      }
      // Delegates to List.equals, which compares RouteItem entries pairwise in order and needs
      // equal sizes.
      if (!Intrinsics.areEqual(this.items, o.items)) {
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      // Same values Boolean.hashCode gives: 1231 for true, 1237 for false.
      int enableDrag_hash = 1231;
      if (!(this.enableDrag)) {
        enableDrag_hash = 1237;
      }
      int items_hash = this.items.hashCode();
      // Example: enableDrag true with a one-item list whose List hash is 31 + h gives 1231 * 31 +
      // 31 + h = 38192 + h.
      return (enableDrag_hash * 31 + items_hash);
    }
    
    @Override
    public String toString() {
      return "State(enableDrag=" + this.enableDrag + ", items=" + this.items + ")";
    }
  }
  
  /**
   * Unlike GpsItem, the route here is required and a stop string takes the place of transport;
   * every reference field must be non-null.
   */
  final class RouteItem {
    private final boolean gps;
    private final boolean schedule;
    private final Icon icon;
    private final String itemId;
    private final String name;
    private final String stop;
    private final ContentItem.Route route;
    private final Function0 optionsFactory;
    
    /**
     * Route comes before icon here, the reverse of GpsItem; equals, hashCode and toString follow
     * this order.
     */
    public RouteItem(final String id, final boolean gps, final boolean schedule, final ContentItem.Route route, final Icon icon, final String stop, final String name, final Function0 optionsFactory) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(route, "route");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(stop, "stop");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(optionsFactory, "optionsFactory");
      this.itemId = id;
      this.gps = gps;
      this.schedule = schedule;
      this.route = route;
      this.icon = icon;
      this.stop = stop;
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
    
    public String getStop() {
      return this.stop;
    }
    
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RouteItem)) {
        return false;
      }
      final RouteItem o = (RouteItem) other;
      if (!Intrinsics.areEqual(this.itemId, o.itemId)) {
        return false;
      }
      if ((this.gps) != o.gps) {
        return false;
      }
      if ((this.schedule) != o.schedule) {
        return false;
      }
      if (!Intrinsics.areEqual(this.route, o.route)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.icon, o.icon)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.stop, o.stop)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.name, o.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.optionsFactory, o.optionsFactory)) {
        // Two items built with separate optionsFactory objects match only if that object's equals
        // allows it.
        return false;
      }
      return true;
    }
    
    public int hashCode() {
      // No null guards are needed because the constructor rejects null for every reference field;
      // Boolean.hashCode gives 1231 or 1237.
      final int itemId_hash = this.itemId.hashCode();
      int gps_string = Boolean.hashCode(this.gps);
      int schedule_string = Boolean.hashCode(this.schedule);
      final int route_hash = this.route.hashCode();
      final int icon_hash = this.icon.hashCode();
      final int stop_hash = this.stop.hashCode();
      final int name_hash = this.name.hashCode();
      final int optionsFactory_hash = this.optionsFactory.hashCode();
      // Eight field hashes folded with multiplier 31; overflow wraps around silently.
      return ((((((((itemId_hash * 31 + gps_string) * 31 + schedule_string) * 31 + route_hash) * 31 + icon_hash) * 31 + stop_hash) * 31 + name_hash) * 31 + optionsFactory_hash));
    }
    
    @Override
    public String toString() {
      return "Item(id=" + this.itemId + ", gps=" + this.gps + ", schedule=" + this.schedule + ", route=" + this.route + ", icon=" + this.icon + ", stop=" + this.stop + ", name=" + this.name + ", optionsFactory=" + this.optionsFactory + ")";
    }
  }
}
