/*
 * Declares a view with refresh and dismiss actions and an observable state, plus TripState, a
 * value class holding an optional icon, transport and route text, and gps, schedule and favorite
 * flags. TripState compares and hashes by all six fields, and its constructor accepts null for
 * each reference field.
 */
package app.trip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.content.Icon;
import com.arkivanov.decompose.value.Value;

public interface TripView {
  /**
   * Returns a Decompose Value for callers to read or subscribe to.
   */
  public Value getState();
  
  public void refresh();
  public void dismiss();
  
  /**
   * route here is plain text, not a ContentItem.Route as in the list item classes.
   */
  final class TripState {
    private final boolean favorite;
    private final boolean gps;
    private final Icon icon;
    private final boolean schedule;
    private final String transport;
    private final String route;
    
    /**
     * No null checks: icon, transport and route may all be null, and hashCode guards each of them.
     */
    public TripState(final Icon icon, final boolean gps, final boolean schedule, final String transport, final String route, final boolean favorite) {
      this.icon = icon;
      this.gps = gps;
      this.favorite = favorite;
      this.schedule = schedule;
      this.transport = transport;
      this.route = route;
    }
    
    // Each set bit in mask replaces the matching argument with its default value.
    public TripState(final Icon icon, final boolean gps, final boolean schedule, final String transport, final String route, final boolean favorite, final int mask, final DefaultConstructorMarker marker) {
      // Masks follow parameter order: 0x01 icon, 0x02 gps, 0x04 schedule, 0x08 transport, 0x10
      // route, 0x20 favorite. Example: mask 0x3F yields all nulls and false.
      this((mask & 1) != 0 ? null : icon, (mask & 2) != 0 ? false : gps, (mask & 4) != 0 ? false : schedule, (mask & 8) != 0 ? null : transport,
          (mask & 0x10) != 0 ? null : route, (mask & 0x20) != 0 ? false : favorite);
    }
    
    public boolean isFavorite() {
      return this.favorite;
    }
    
    public boolean isGps() {
      return this.gps;
    }
    
    public Icon getIcon() {
      return this.icon;
    }
    
    public String getRoute() {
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
      if (!(other instanceof TripState)) {
        return false;
      }
      final TripState o = (TripState) other;
      if (!Intrinsics.areEqual(this.icon, o.icon)) {
        return false;
      }
      if ((this.gps) != o.gps) {
        return false;
      }
      if ((this.schedule) != o.schedule) {
        return false;
      }
      if (!Intrinsics.areEqual(this.transport, o.transport)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.route, o.route)) {
        return false;
      }
      return (this.favorite) == o.favorite;
    }
    
    public String getTransport() {
      return this.transport;
    }
    
    public int hashCode() {
      final Icon icon = this.icon;
      // Null icon, transport or route each contribute 0 to the hash.
      int icon_hash = 0;
      if (icon != null) {
        icon_hash = icon.hashCode();
      }
      int gps_string = Boolean.hashCode(this.gps);
      int schedule_string = Boolean.hashCode(this.schedule);
      final String transport = this.transport;
      int transport_hash = 0;
      if (transport != null) {
        transport_hash = transport.hashCode();
      }
      final String route = this.route;
      int route_hash = 0;
      if (route != null) {
        route_hash = route.hashCode();
      }
      int favorite_string = Boolean.hashCode(this.favorite);
      // Six field hashes folded with multiplier 31; a state built with mask 0x3F hashes only the
      // three false flags.
      return ((((((icon_hash * 31 + gps_string) * 31 + schedule_string) * 31 + transport_hash) * 31 + route_hash) * 31 + favorite_string));
    }
    
    @Override
    public String toString() {
      // Null fields print as the text null.
      return "State(icon=" + this.icon + ", gps=" + this.gps + ", schedule=" + this.schedule + ", transport=" + this.transport + ", route=" + this.route + ", favorite=" + this.favorite + ")";
    }
  }
}
